package com.coder.zzq.smartshow.snackbar;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131755063;
    }

    public static final class color {
        private color() {
        }

        public static final int colorPrimary = 2131099726;
        public static final int colorPrimaryDark = 2131099727;
        public static final int colorAccent = 2131099720;
    }
}
