/*
 * Declares one callback method that hands a NotchProperty to its implementer.
 */
package com.mirozo.app.utils.notchtools.core;

public interface OnNotchCallBack {
    void onNotchPropertyCallback(NotchProperty notchProperty);
}
