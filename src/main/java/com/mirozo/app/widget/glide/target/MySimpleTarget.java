/*
 * A Glide bitmap target that stores an int when constructed. On each load it passes that int as
 * roleId, along with the bitmap, to an overload that is empty unless overridden.
 */
package com.mirozo.app.widget.glide.target;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class MySimpleTarget extends SimpleTarget<Bitmap> {

    private int user;

    public MySimpleTarget(int user) {
        this.user = user;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        onResourceReady(user, resource, transition);
    }

    public void onResourceReady(final int roleId, Bitmap resource, Transition<? super Bitmap> transition) {

    }
}
