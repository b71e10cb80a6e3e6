package com.mirozo.camerax_lib;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int buttonType = 2130968773;

        private attr() {
        }
    }

    public static final class drawable {
        public static int camera_close = 2131230896;
        public static int camera_delete = 2131230897;
        public static int camera_finish = 2131230898;
        public static int flash_d = 2131231008;
        public static int flash_u = 2131231009;

        private drawable() {
        }
    }

    public static final class id {
        public static int back_btn = 2131362099;
        public static int btn_layout = 2131362231;
        public static int cancel = 2131362308;
        public static int confirm = 2131362448;
        public static int delete_btn = 2131362587;
        public static int flash_btn = 2131362933;
        public static int image_photoView = 2131363109;
        public static int preview_view = 2131363724;
        public static int shot_btn = 2131364115;
        public static int shot_layout = 2131364120;
        public static int shot_text = 2131364122;
        public static int use_btn = 2131364554;
        public static int video_textureView = 2131364627;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_shot = 2131558618;
        public static int activity_shot_video_horizontal = 2131558619;

        private layout() {
        }
    }

    public static final class styleable {
        public static int TypeButton_buttonType = 0x00000000;
        public static int[] TypeButton = {2130968773};

        private styleable() {
        }
    }
}
