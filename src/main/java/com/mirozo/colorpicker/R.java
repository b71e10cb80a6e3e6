package com.mirozo.colorpicker;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int cpv_allowCustom = 2130969013;
        public static int cpv_allowPresets = 2130969014;
        public static int cpv_alphaChannelText = 2130969015;
        public static int cpv_alphaChannelVisible = 2130969016;
        public static int cpv_borderColor = 2130969017;
        public static int cpv_colorPresets = 2130969018;
        public static int cpv_colorShape = 2130969019;
        public static int cpv_dialogTitle = 2130969020;
        public static int cpv_dialogType = 2130969021;
        public static int cpv_previewSize = 2130969022;
        public static int cpv_showAlphaSlider = 2130969023;
        public static int cpv_showColorShades = 2130969024;
        public static int cpv_showDialog = 2130969025;
        public static int cpv_showOldColor = 2130969026;
        public static int cpv_sliderColor = 2130969027;

        private attr() {
        }
    }

    public static final class dimen {
        public static int cpv_color_preference_large = 2131165285;
        public static int cpv_color_preference_normal = 2131165286;
        public static int cpv_column_width = 2131165287;
        public static int cpv_dialog_preview_height = 2131165288;
        public static int cpv_dialog_preview_width = 2131165289;
        public static int cpv_item_horizontal_padding = 2131165290;
        public static int cpv_item_size = 2131165291;
        public static int cpv_required_padding = 2131165292;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int cpv_alpha = 2131230908;
        public static int cpv_btn_background = 2131230909;
        public static int cpv_btn_background_pressed = 2131230910;
        public static int cpv_ic_arrow_right_black_24dp = 2131230911;
        public static int cpv_preset_checked = 2131230912;

        private drawable() {
        }
    }

    public static final class id {
        public static int circle = 2131362354;
        public static int cpv_arrow_right = 2131362535;
        public static int cpv_color_image_view = 2131362536;
        public static int cpv_color_panel_new = 2131362537;
        public static int cpv_color_panel_old = 2131362538;
        public static int cpv_color_panel_view = 2131362539;
        public static int cpv_color_picker_view = 2131362540;
        public static int cpv_hex = 2131362541;
        public static int cpv_preference_preview_color_panel = 2131362542;
        public static int custom = 2131362553;
        public static int gridView = 2131362994;
        public static int large = 2131363201;
        public static int preset = 2131363719;
        public static int regular = 2131363868;
        public static int shades_divider = 2131364084;
        public static int shades_layout = 2131364085;
        public static int square = 2131364170;
        public static int transparency_layout = 2131364464;
        public static int transparency_seekbar = 2131364465;
        public static int transparency_text = 2131364466;
        public static int transparency_title = 2131364467;

        private id() {
        }
    }

    public static final class layout {
        public static int cpv_color_item_circle = 2131558665;
        public static int cpv_color_item_square = 2131558666;
        public static int cpv_dialog_color_picker = 2131558667;
        public static int cpv_dialog_presets = 2131558668;
        public static int cpv_preference_circle = 2131558669;
        public static int cpv_preference_circle_large = 2131558670;
        public static int cpv_preference_square = 2131558671;
        public static int cpv_preference_square_large = 2131558672;
        public static int cpv_title_view = 2131558673;

        private layout() {
        }
    }

    public static final class string {
        public static int cpv_custom = 2131951823;
        public static int cpv_default_title = 2131951824;
        public static int cpv_presets = 2131951825;
        public static int cpv_select = 2131951826;
        public static int cpv_transparency = 2131951827;

        private string() {
        }
    }

    public static final class style {
        public static int cpv_ColorPickerViewStyle = 2132018372;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorPanelView_cpv_borderColor = 0;
        public static int ColorPanelView_cpv_colorShape = 1;
        public static int ColorPanelView_cpv_showOldColor = 2;

        public static int ColorPickerView_cpv_alphaChannelText = 0;
        public static int ColorPickerView_cpv_alphaChannelVisible = 1;
        public static int ColorPickerView_cpv_borderColor = 2;
        public static int ColorPickerView_cpv_sliderColor = 3;

        public static int ColorPreference_cpv_allowCustom = 0;
        public static int ColorPreference_cpv_allowPresets = 1;
        public static int ColorPreference_cpv_colorPresets = 2;
        public static int ColorPreference_cpv_colorShape = 3;
        public static int ColorPreference_cpv_dialogTitle = 4;
        public static int ColorPreference_cpv_dialogType = 5;
        public static int ColorPreference_cpv_previewSize = 6;
        public static int ColorPreference_cpv_showAlphaSlider = 7;
        public static int ColorPreference_cpv_showColorShades = 8;
        public static int ColorPreference_cpv_showDialog = 9;

        private styleable() {
        }

        public static int[] ColorPanelView = {R.attr.cpv_borderColor, R.attr.cpv_colorShape, R.attr.cpv_showOldColor};
        public static int[] ColorPickerView = {R.attr.cpv_alphaChannelText, R.attr.cpv_alphaChannelVisible, R.attr.cpv_borderColor, R.attr.cpv_sliderColor};
        public static int[] ColorPreference = {R.attr.cpv_allowCustom, R.attr.cpv_allowPresets, R.attr.cpv_colorPresets, R.attr.cpv_colorShape, R.attr.cpv_dialogTitle, R.attr.cpv_dialogType, R.attr.cpv_previewSize, R.attr.cpv_showAlphaSlider, R.attr.cpv_showColorShades, R.attr.cpv_showDialog};
    }
}
