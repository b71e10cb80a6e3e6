/*
 * Receives a bitmap loaded by Glide for a DataImageView. If the bitmap is wider than the view's
 * custom width, it is scaled down to that width, and the result is shown. Clears show the
 * placeholder; load failures are ignored.
 */
package com.mirozo.app.widget.glide.target;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sendtion.xrichtext.DataImageView;

public class ArticleImageTarget extends CustomViewTarget<DataImageView, Bitmap> {

    public ArticleImageTarget(DataImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        int iw = resource.getWidth();
        int ih = resource.getHeight();
        // Scaling only ever shrinks the bitmap, and it keeps the aspect ratio. For example, a
        // 1000x600 bitmap with getCusWidth 500 gives scale 0.5 and becomes 500x300. A narrower
        // bitmap is shown as it is. The float cast keeps the scale from truncating to 0.
        if (iw > getView().getCusWidth()) {
            float scaleWidth = getView().getCusWidth() / (float) iw;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleWidth);
            resource = Bitmap.createBitmap(resource, 0, 0, iw, ih, matrix, true);
        }
        this.getView().setImageBitmap(resource);
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {
        this.getView().setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {

    }
}
