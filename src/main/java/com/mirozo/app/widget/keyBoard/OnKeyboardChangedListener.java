/*
 * Told when the soft keyboard opens, closes or changes height.
 */
package com.mirozo.app.widget.keyBoard;

public interface OnKeyboardChangedListener {
    void onChange(boolean show, int height, int width, int oldHeight);
}
