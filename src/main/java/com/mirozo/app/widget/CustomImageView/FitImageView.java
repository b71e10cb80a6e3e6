/*
 * Draws a drawable scaled to fill the view, centre-crop style. It is scaled by the larger of the
 * width and height ratios, cropping the sides when scaled by height or the bottom when scaled by
 * width. The drawable comes from the fit_src attribute or the setters. onDraw rebuilds the scaled
 * bitmap through getChangeBitmap on every draw.
 */
package com.mirozo.app.widget.CustomImageView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.mirozo.app.R;
import com.mirozo.app.utils.MyUtil;

public class FitImageView extends View {

    private final String TAG = "FitImageView";
    private Context context;
    private Drawable mDrawable;

    public FitImageView(Context context) {
        this(context, null);
    }

    public FitImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.FitImageView, 0, 0);

        setImageDrawable(a.getDrawable(R.styleable.FitImageView_fit_src));
        a.recycle();
    }


    public void setImageResource(int resId) {
        setImageDrawable(context.getResources().getDrawable(resId));
    }

    public void setImageDrawable(Drawable drawable) {
        // Passing the same instance skips the redraw; a new one calls invalidate, which leads to
        // onDraw.
        if (mDrawable != drawable) {
            mDrawable = drawable;
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        MyUtil.DLog(TAG, "onLayout");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MyUtil.DLog(TAG, "onDraw");
        super.onDraw(canvas);

        if (mDrawable == null) {
            return;
        }

        MyUtil.DLog(TAG, canvas.getWidth() + "  " + canvas.getHeight());
        // Scaled to the canvas size rather than the padded view bounds, and recomputed on every
        // draw.
        Bitmap bitmap = getChangeBitmap(context, mDrawable, canvas.getWidth(), canvas.getHeight());
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, 0, 0, null);
    }


    public Bitmap getChangeBitmap(Context context, Drawable drawable, int width, int height) {
        // The drawable must be a BitmapDrawable for this cast; a null bitmap makes the method
        // return null, so nothing is drawn.
        BitmapDrawable mBitmapDrawable = (BitmapDrawable) drawable;
        Bitmap sourceBitmap = mBitmapDrawable.getBitmap();
        if (sourceBitmap == null) {
            return null;
        }

        Matrix imageMatrix;
        Bitmap changedBitmap;

        int widthDrawable = sourceBitmap.getWidth();
        int heightDrawable = sourceBitmap.getHeight();

        float scaleHeight;
        float scaleWidth;

        scaleWidth = ((float) width) / widthDrawable;
        scaleHeight = ((float) height) / heightDrawable;

        MyUtil.DLog(TAG, "   width:" + width + "   height:" + height + "    widthDrawable:" + widthDrawable + "    heightDrawable:" + heightDrawable + "    scaleWidth:" + scaleWidth + "    scaleHeight:" + scaleHeight);

        imageMatrix = new Matrix();
        // For a 100x200 target and a 400x400 bitmap, scaleWidth 0.25 is below scaleHeight 0.5. So
        // mWidth = 100*400/200 = 200 and xStart = 100, and the middle 200x400 strip scaled by 0.5
        // becomes 100x200.
        if (scaleWidth < scaleHeight) {
            // 按高度缩放，水平居中裁剪
            imageMatrix.postScale(scaleHeight, scaleHeight);
            int mWidth = width * heightDrawable / height;
            int xStart = (widthDrawable - mWidth) / 2;
            MyUtil.DLog(TAG, "   mWidth:" + mWidth + "  xStart:" + xStart + "  widthDrawable:" + widthDrawable);
            changedBitmap = Bitmap.createBitmap(sourceBitmap, xStart, 0, mWidth, heightDrawable, imageMatrix, true);
        } else {
            // 按宽度缩放，从顶部裁剪
            imageMatrix.postScale(scaleWidth, scaleWidth);
            // For a 200x100 target and a 400x400 bitmap, scaleHeight 0.25 is not below scaleWidth
            // 0.5. So mHeight = 100*400/200 = 200, and the top 400x200 band scaled by 0.5 becomes
            // 200x100.
            int mHeight = height * widthDrawable / width;
            MyUtil.DLog(TAG, "   mHeight:" + mHeight + "  heightDrawable: " + heightDrawable);
            changedBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, widthDrawable, mHeight, imageMatrix, true);
        }

        return changedBitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        MyUtil.DLog(TAG, "onMeasure");
    }
}
