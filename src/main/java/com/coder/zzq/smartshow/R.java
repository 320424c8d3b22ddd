package com.coder.zzq.smartshow;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int emotion_toast_enter = 2130772004;
        public static final int emotion_toast_exit = 2130772005;
        public static final int topbar_swipe = 2130772020;

        private anim() {
        }
    }

    public static final class attr {
        public static final int elevation = 2130968873;
        public static final int maxActionInlineWidth = 2130969149;

        private attr() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131099720;
        public static final int colorPrimary = 2131099726;
        public static final int colorPrimaryDark = 2131099727;
        public static final int default_cancel_btn_color = 2131099790;
        public static final int default_edt_hint_color = 2131099791;
        public static final int default_text_color = 2131099792;
        public static final int smart_show_edt_cursor_color = 2131099950;
        public static final int smart_show_light_gray = 2131099951;
        public static final int topbar_background_color = 2131099971;

        private color() {
        }
    }

    public static final class dimen {
        public static final int topbar_action_inline_max_width = 2131165877;
        public static final int topbar_background_corner_radius = 2131165878;
        public static final int topbar_elevation = 2131165879;
        public static final int topbar_extra_spacing_horizontal = 2131165880;
        public static final int topbar_max_width = 2131165881;
        public static final int topbar_min_width = 2131165882;
        public static final int topbar_padding_horizontal = 2131165883;
        public static final int topbar_padding_vertical = 2131165884;
        public static final int topbar_padding_vertical_2lines = 2131165885;
        public static final int topbar_text_size = 2131165886;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int design_snackbar_background = 2131230893;
        public static final int emotion_complete = 2131230944;
        public static final int emotion_error = 2131230945;
        public static final int emotion_fail = 2131230946;
        public static final int emotion_forbid = 2131230947;
        public static final int emotion_info = 2131230948;
        public static final int emotion_success = 2131230949;
        public static final int emotion_waiting = 2131230950;
        public static final int emotion_warning = 2131230951;
        public static final int smart_show_dialog_btn_bg = 2131231390;
        public static final int smart_show_edt_cursor_drawable = 2131231391;
        public static final int smart_show_emotion_toast_bg = 2131231392;
        public static final int smart_show_input_clear = 2131231393;
        public static final int smart_show_loading_anim = 2131231394;
        public static final int smart_show_loading_bg = 2131231395;
        public static final int smart_show_loading_img = 2131231396;
        public static final int smart_show_multiple_choose = 2131231397;
        public static final int smart_show_multiple_unchoose = 2131231398;
        public static final int smart_show_round_dialog_bg = 2131231399;
        public static final int smart_show_round_edt_bg = 2131231400;
        public static final int smart_show_single_choose = 2131231401;
        public static final int smart_show_single_unchoose = 2131231402;

        private drawable() {
        }
    }

    public static final class id {
        public static final int custom_toast_msg = 2131296445;
        public static final int list_item = 2131296793;
        public static final int separator_between_btn = 2131297122;
        public static final int smart_show_clear_input = 2131297131;
        public static final int smart_show_dialog_body_wrapper = 2131297132;
        public static final int smart_show_dialog_cancel_btn = 2131297133;
        public static final int smart_show_dialog_confirm_btn = 2131297134;
        public static final int smart_show_dialog_foot_wrapper = 2131297135;
        public static final int smart_show_dialog_header_wrapper = 2131297136;
        public static final int smart_show_dialog_message_view = 2131297137;
        public static final int smart_show_dialog_title_view = 2131297138;
        public static final int smart_show_error_tip = 2131297139;
        public static final int smart_show_error_tip_line = 2131297140;
        public static final int smart_show_input_count_mark = 2131297141;
        public static final int smart_show_input_edt = 2131297142;
        public static final int smart_show_list_view = 2131297143;
        public static final int smart_show_loading_message_view = 2131297144;
        public static final int smart_show_loading_part = 2131297145;
        public static final int smart_show_loading_progress_bar = 2131297146;
        public static final int smart_show_num_unit = 2131297147;
        public static final int smart_show_top_bar_container = 2131297148;
        public static final int topbar_action = 2131297434;
        public static final int topbar_text = 2131297435;
        public static final int type_info_icon = 2131297586;
        public static final int type_info_message = 2131297587;

        private id() {
        }
    }

    public static final class integer {
        public static final int topbar_text_max_lines = 2131361810;

        private integer() {
        }
    }

    public static final class layout {
        public static final int layout_emotion_toast = 2131493108;
        public static final int list_item_click = 2131493116;
        public static final int list_item_single_choice = 2131493117;
        public static final int smart_show_branch_dialog = 2131493228;
        public static final int smart_show_click_list_dialog = 2131493229;
        public static final int smart_show_default_double_btn = 2131493230;
        public static final int smart_show_default_single_button = 2131493231;
        public static final int smart_show_input_content = 2131493232;
        public static final int smart_show_input_num = 2131493233;
        public static final int smart_show_list_dialog = 2131493234;
        public static final int smart_show_loading_dialog = 2131493235;
        public static final int smart_show_message_content = 2131493236;
        public static final int smart_show_message_title = 2131493237;
        public static final int topbar = 2131493246;
        public static final int topbar_include = 2131493247;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755063;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Topbar_Message = 2131820867;
        public static final int Widget_Design_Topbar = 2131821028;
        public static final int smart_show_dialog = 2131821079;
        public static final int smart_show_dialog_button = 2131821080;
        public static final int smart_show_virtual_toast_dialog = 2131821081;
        public static final int type_info_toast_anim = 2131821093;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] TopbarLayout = {16843039, 2130968873, 2130969149};
        public static final int TopbarLayout_android_maxWidth = 0;
        public static final int TopbarLayout_elevation = 1;
        public static final int TopbarLayout_maxActionInlineWidth = 2;

        private styleable() {
        }
    }
}
