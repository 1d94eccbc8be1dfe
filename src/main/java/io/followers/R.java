package io.followers;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 0x7f05002f;
        public static final int card_view_color_bg = 0x7f05003c;
        public static final int item_title_color = 0x7f05007d;
        public static final int orange = 0x7f050259;
        public static final int purple_200 = 0x7f050262;
        public static final int purple_700 = 0x7f050263;
        public static final int teal_200 = 0x7f050271;
        public static final int teal_700 = 0x7f050272;
        public static final int white = 0x7f050278;

        private color() {}
    }

    public static final class drawable {
        public static final int ic_icon_background = 0x7f0700a8;
        public static final int ic_instagram = 0x7f0700a9;
        public static final int ic_ns_background = 0x7f0700b2;
        public static final int ic_whatsapp__ = 0x7f0700b3;
        public static final int ic_wp_background = 0x7f0700b4;
        public static final int icon_i = 0x7f0700b5;
        public static final int splash_icon = 0x7f0700e2;

        private drawable() {}
    }

    public static final class font {
        public static final int regular = 0x7f080000;

        private font() {}
    }

    public static final class id {
        public static final int card_adapter = 0x7f090092;
        public static final int card_icon = 0x7f090093;
        public static final int content_text = 0x7f0900b2;
        public static final int my_list = 0x7f09018e;
        public static final int scrollview = 0x7f0901e2;
        public static final int splash_version = 0x7f090206;
        public static final int textView = 0x7f090238;
        public static final int title_view = 0x7f090247;
        public static final int webview_ = 0x7f09026e;

        private id() {}
    }

    public static final class layout {
        public static final int activity_content = 0x7f0c001c;
        public static final int activity_main = 0x7f0c001d;
        public static final int activity_splash = 0x7f0c001e;
        public static final int item = 0x7f0c0040;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_icon = 0x7f0e0000;
        public static final int ic_icon_foreground = 0x7f0e0001;
        public static final int ic_icon_round = 0x7f0e0002;
        public static final int ic_ns = 0x7f0e0003;
        public static final int ic_ns_foreground = 0x7f0e0004;
        public static final int ic_ns_round = 0x7f0e0005;
        public static final int ic_wp = 0x7f0e0006;
        public static final int ic_wp_foreground = 0x7f0e0007;
        public static final int ic_wp_round = 0x7f0e0008;

        private mipmap() {}
    }

    public static final class string {
        public static final int admob_app_id = 0x7f10001b;
        public static final int app_name = 0x7f10001d;

        private string() {}
    }

    public static final class style {
        public static final int Theme_AtubeCatcher = 0x7f110211;

        private style() {}
    }

    public static final class xml {
        public static final int network_security_config = 0x7f130000;

        private xml() {}
    }
}
