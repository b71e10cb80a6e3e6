package com.mirozo.app.wxpay;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static int ic_wechat = 2131755738;

        private mipmap() {
        }
    }
}
