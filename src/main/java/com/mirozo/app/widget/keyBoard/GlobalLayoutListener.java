/*
 * Watches a root view's layouts and works out the soft keyboard's height as the part of the window
 * below the visible display frame; reports each change of that height.
 */
package com.mirozo.app.widget.keyBoard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View rootView;
    private final OnKeyboardChangedListener listener;
    private int oldHeight;

    public GlobalLayoutListener(View rootView, OnKeyboardChangedListener listener) {
        this.rootView = rootView;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = rootView.getRootView().getHeight();
        int height = screenHeight - r.bottom;
        // Less than a quarter of the window is the navigation bar or nothing, not a keyboard.
        boolean show = height > screenHeight / 4;
        if (!show) {
            height = 0;
        }
        if (height != oldHeight) {
            int old = oldHeight;
            oldHeight = height;
            if (listener != null) {
                listener.onChange(show, height, r.width(), old);
            }
        }
    }
}
