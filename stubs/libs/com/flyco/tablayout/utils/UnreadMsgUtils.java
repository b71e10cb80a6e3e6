// Stand-in for FlycoTabLayout UnreadMsgUtils: shows a MsgView as a dot or a count and sizes it.
package com.flyco.tablayout.utils;

import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.widget.MsgView;

public final class UnreadMsgUtils {
    private UnreadMsgUtils() {
    }

    // num <= 0 shows a bare dot; above 99 shows "99+".
    public static void show(MsgView msgView, int num) {
        if (msgView == null) {
            return;
        }
        float density = msgView.getResources().getDisplayMetrics().density;
        msgView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = msgView.getLayoutParams();
        if (num <= 0) {
            msgView.setText("");
            if (params != null) {
                params.width = params.height = Math.round(5 * density);
            }
        } else {
            msgView.setText(num > 99 ? "99+" : String.valueOf(num));
            if (params != null) {
                params.height = Math.round(18 * density);
                params.width = num < 10 ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            int pad = Math.round(5 * density);
            msgView.setPadding(num < 10 ? 0 : pad, 0, num < 10 ? 0 : pad, 0);
        }
        if (params != null) {
            msgView.setLayoutParams(params);
        }
    }

    public static void setSize(MsgView msgView, int size) {
        if (msgView == null) {
            return;
        }
        ViewGroup.LayoutParams params = msgView.getLayoutParams();
        if (params != null) {
            params.width = size;
            params.height = size;
            msgView.setLayoutParams(params);
        }
    }
}
