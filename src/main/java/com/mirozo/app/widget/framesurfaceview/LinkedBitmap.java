/*
 * Holds one bitmap plus a link to the next node, forming a singly linked chain.
 */
package com.mirozo.app.widget.framesurfaceview;

import android.graphics.Bitmap;

public class LinkedBitmap {
    public Bitmap bitmap;
    public LinkedBitmap next;
}
