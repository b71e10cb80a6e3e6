package com.dl7.tag;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int tag_auto_check = 2130970196;
        public static int tag_bg_color = 2130970197;
        public static int tag_bg_color_check = 2130970198;
        public static int tag_bg_color_start_check = 2130970199;
        public static int tag_bg_color_stop_check = 2130970200;
        public static int tag_border_color = 2130970201;
        public static int tag_border_color_check = 2130970202;
        public static int tag_border_radius = 2130970203;
        public static int tag_border_width = 2130970204;
        public static int tag_checked = 2130970205;
        public static int tag_gravity = 2130970206;
        public static int tag_horizontal_padding = 2130970207;
        public static int tag_horizontal_padding_left = 2130970208;
        public static int tag_icon = 2130970209;
        public static int tag_icon_change = 2130970210;
        public static int tag_icon_padding = 2130970211;
        public static int tag_layout_bg_color = 2130970212;
        public static int tag_layout_border_color = 2130970213;
        public static int tag_layout_border_radius = 2130970214;
        public static int tag_layout_border_width = 2130970215;
        public static int tag_layout_fit_num = 2130970216;
        public static int tag_layout_horizontal_interval = 2130970217;
        public static int tag_layout_mode = 2130970218;
        public static int tag_layout_press_feedback = 2130970219;
        public static int tag_layout_random_color = 2130970220;
        public static int tag_layout_shape = 2130970221;
        public static int tag_layout_vertical_interval = 2130970222;
        public static int tag_mode = 2130970223;
        public static int tag_press_feedback = 2130970224;
        public static int tag_shape = 2130970225;
        public static int tag_text = 2130970226;
        public static int tag_text_check = 2130970227;
        public static int tag_text_color = 2130970228;
        public static int tag_text_color_check = 2130970229;
        public static int tag_text_size = 2130970230;
        public static int tag_vertical_padding = 2130970231;
        public static int tag_view_bg_color = 2130970232;
        public static int tag_view_bg_color_check = 2130970233;
        public static int tag_view_bg_color_start_check = 2130970234;
        public static int tag_view_bg_color_stop_check = 2130970235;
        public static int tag_view_border_color = 2130970236;
        public static int tag_view_border_color_check = 2130970237;
        public static int tag_view_border_radius = 2130970238;
        public static int tag_view_border_width = 2130970239;
        public static int tag_view_horizontal_padding = 2130970240;
        public static int tag_view_horizontal_padding_left = 2130970241;
        public static int tag_view_icon_padding = 2130970242;
        public static int tag_view_text_color = 2130970243;
        public static int tag_view_text_color_check = 2130970244;
        public static int tag_view_text_size = 2130970245;
        public static int tag_view_vertical_padding = 2130970246;

        private attr() {
        }
    }

    public static final class drawable {
        public static int ic_change = 2131231044;

        private drawable() {
        }
    }

    public static final class id {
        public static int arc = 2131362034;
        public static int change = 2131362336;
        public static int check = 2131362345;
        public static int edit = 2131362664;
        public static int icon_check_change = 2131363094;
        public static int icon_check_invisible = 2131363095;
        public static int left = 2131363227;
        public static int multi_choice = 2131363493;
        public static int normal = 2131363532;
        public static int rect = 2131363830;
        public static int right = 2131363895;
        public static int round_rect = 2131363939;
        public static int single_choice = 2131364138;

        private id() {
        }
    }

    public static final class string {
        public static int app_name = 2131951706;

        private string() {
        }
    }

    public static final class style {
        public static int TagLayout = 2132017644;
        public static int TagLayout_Arc = 2132017645;
        public static int TagLayout_Change = 2132017646;
        public static int TagLayout_Edit = 2132017647;
        public static int TagLayout_MultiChoice = 2132017648;
        public static int TagLayout_RandomColor = 2132017649;
        public static int TagLayout_RandomColor_Arc = 2132017650;
        public static int TagLayout_RandomColor_Change = 2132017651;
        public static int TagLayout_RandomColor_Edit = 2132017652;
        public static int TagLayout_RandomColor_Rect = 2132017653;
        public static int TagLayout_Rect = 2132017654;
        public static int TagLayout_SingleChoice = 2132017655;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] TagLayout = {R.attr.tag_layout_bg_color, R.attr.tag_layout_border_color, R.attr.tag_layout_border_radius, R.attr.tag_layout_border_width, R.attr.tag_layout_fit_num, R.attr.tag_layout_horizontal_interval, R.attr.tag_layout_mode, R.attr.tag_layout_press_feedback, R.attr.tag_layout_random_color, R.attr.tag_layout_shape, R.attr.tag_layout_vertical_interval, R.attr.tag_view_bg_color, R.attr.tag_view_bg_color_check, R.attr.tag_view_bg_color_start_check, R.attr.tag_view_bg_color_stop_check, R.attr.tag_view_border_color, R.attr.tag_view_border_color_check, R.attr.tag_view_border_radius, R.attr.tag_view_border_width, R.attr.tag_view_horizontal_padding, R.attr.tag_view_horizontal_padding_left, R.attr.tag_view_icon_padding, R.attr.tag_view_text_color, R.attr.tag_view_text_color_check, R.attr.tag_view_text_size, R.attr.tag_view_vertical_padding};
        public static int TagLayout_tag_layout_bg_color = 0;
        public static int TagLayout_tag_layout_border_color = 1;
        public static int TagLayout_tag_layout_border_radius = 2;
        public static int TagLayout_tag_layout_border_width = 3;
        public static int TagLayout_tag_layout_fit_num = 4;
        public static int TagLayout_tag_layout_horizontal_interval = 5;
        public static int TagLayout_tag_layout_mode = 6;
        public static int TagLayout_tag_layout_press_feedback = 7;
        public static int TagLayout_tag_layout_random_color = 8;
        public static int TagLayout_tag_layout_shape = 9;
        public static int TagLayout_tag_layout_vertical_interval = 10;
        public static int TagLayout_tag_view_bg_color = 11;
        public static int TagLayout_tag_view_bg_color_check = 12;
        public static int TagLayout_tag_view_bg_color_start_check = 13;
        public static int TagLayout_tag_view_bg_color_stop_check = 14;
        public static int TagLayout_tag_view_border_color = 15;
        public static int TagLayout_tag_view_border_color_check = 16;
        public static int TagLayout_tag_view_border_radius = 17;
        public static int TagLayout_tag_view_border_width = 18;
        public static int TagLayout_tag_view_horizontal_padding = 19;
        public static int TagLayout_tag_view_horizontal_padding_left = 20;
        public static int TagLayout_tag_view_icon_padding = 21;
        public static int TagLayout_tag_view_text_color = 22;
        public static int TagLayout_tag_view_text_color_check = 23;
        public static int TagLayout_tag_view_text_size = 24;
        public static int TagLayout_tag_view_vertical_padding = 25;
        public static int[] TagView = {R.attr.tag_auto_check, R.attr.tag_bg_color, R.attr.tag_bg_color_check, R.attr.tag_bg_color_start_check, R.attr.tag_bg_color_stop_check, R.attr.tag_border_color, R.attr.tag_border_color_check, R.attr.tag_border_radius, R.attr.tag_border_width, R.attr.tag_checked, R.attr.tag_gravity, R.attr.tag_horizontal_padding, R.attr.tag_horizontal_padding_left, R.attr.tag_icon, R.attr.tag_icon_change, R.attr.tag_icon_padding, R.attr.tag_mode, R.attr.tag_press_feedback, R.attr.tag_shape, R.attr.tag_text, R.attr.tag_text_check, R.attr.tag_text_color, R.attr.tag_text_color_check, R.attr.tag_text_size, R.attr.tag_vertical_padding};
        public static int TagView_tag_auto_check = 0;
        public static int TagView_tag_bg_color = 1;
        public static int TagView_tag_bg_color_check = 2;
        public static int TagView_tag_bg_color_start_check = 3;
        public static int TagView_tag_bg_color_stop_check = 4;
        public static int TagView_tag_border_color = 5;
        public static int TagView_tag_border_color_check = 6;
        public static int TagView_tag_border_radius = 7;
        public static int TagView_tag_border_width = 8;
        public static int TagView_tag_checked = 9;
        public static int TagView_tag_gravity = 10;
        public static int TagView_tag_horizontal_padding = 11;
        public static int TagView_tag_horizontal_padding_left = 12;
        public static int TagView_tag_icon = 13;
        public static int TagView_tag_icon_change = 14;
        public static int TagView_tag_icon_padding = 15;
        public static int TagView_tag_mode = 16;
        public static int TagView_tag_press_feedback = 17;
        public static int TagView_tag_shape = 18;
        public static int TagView_tag_text = 19;
        public static int TagView_tag_text_check = 20;
        public static int TagView_tag_text_color = 21;
        public static int TagView_tag_text_color_check = 22;
        public static int TagView_tag_text_size = 23;
        public static int TagView_tag_vertical_padding = 24;

        private styleable() {
        }
    }
}
