/*
 * Notch facts of a window, handed to OnNotchCallBack implementers.
 */
package com.mirozo.app.utils.notchtools.core;

public class NotchProperty {
}
