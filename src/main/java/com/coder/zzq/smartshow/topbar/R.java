package com.coder.zzq.smartshow.topbar;

public final class R {
    private R() {
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] TopbarLayout = {android.R.attr.maxWidth, R.attr.elevation, R.attr.maxActionInlineWidth};
        public static final int TopbarLayout_android_maxWidth = 0;
        public static final int TopbarLayout_elevation = 1;
        public static final int TopbarLayout_maxActionInlineWidth = 2;
    }

    public static final class style {
        private style() {
        }

        public static final int Widget_Design_Topbar = 2131821028;
        public static final int TextAppearance_Topbar_Message = 2131820867;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131755063;
    }

    public static final class layout {
        private layout() {
        }

        public static final int topbar = 2131493246;
        public static final int topbar_include = 2131493247;
    }

    public static final class integer {
        private integer() {
        }

        public static final int topbar_text_max_lines = 2131361810;
    }

    public static final class id {
        private id() {
        }

        public static final int topbar_text = 2131297435;
        public static final int topbar_action = 2131297434;
        public static final int smart_show_top_bar_container = 2131297148;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int design_snackbar_background = 2131230893;
    }

    public static final class dimen {
        private dimen() {
        }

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
    }

    public static final class color {
        private color() {
        }

        public static final int colorPrimary = 2131099726;
        public static final int colorPrimaryDark = 2131099727;
        public static final int colorAccent = 2131099720;
        public static final int topbar_background_color = 2131099971;
    }

    public static final class attr {
        private attr() {
        }

        public static final int maxActionInlineWidth = 2130969149;
        public static final int elevation = 2130968873;

    }

    public static final class anim {
        private anim() {
        }

        public static final int topbar_swipe = 2130772020;
    }
}
