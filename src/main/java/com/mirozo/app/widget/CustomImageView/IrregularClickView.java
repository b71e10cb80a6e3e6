/*
 * Limits touches to the opaque pixels of its BitmapDrawable background. On ACTION_DOWN it samples
 * the background bitmap at the touch point and refuses the gesture when that pixel is 0 or the
 * point lies outside the bitmap or the view. All other actions go straight to FrameLayout
 * handling.
 */
package com.mirozo.app.widget.CustomImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class IrregularClickView extends FrameLayout {
    private int width = -1;
    private int height = -1;
    private Bitmap bitmap;

    public IrregularClickView(Context context) {
        super(context);
    }

    public IrregularClickView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public IrregularClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(event);
        }
        int temX = (int) event.getX();
        int temY = (int) event.getY();
        // The bitmap and view size are cached on the first down, so later changes to the
        // background or size are not picked up.
        if (width == -1 || height == -1) {
            BitmapDrawable bd = (BitmapDrawable) getBackground().getCurrent();
            bitmap = bd.getBitmap();
            width = this.getWidth();
            height = this.getHeight();
        }
        // 检查点击位置是否在区域内
        if (bitmap != null && temX >= 0 && temY >= 0 && temX < width && temY < height) {
            // Touch coordinates index the bitmap without scaling, so a hit matches the drawn pixel
            // only when the bitmap and view sizes agree.
            if (temX < bitmap.getWidth() && temY < bitmap.getHeight()) {
                int pixel;
                try {
                    pixel = bitmap.getPixel(temX, temY);
                } catch (IllegalArgumentException e) {
                    return false;
                }
                // 透明像素不响应点击
                if (pixel == 0) {
                    // Returning false on the down means the rest of the gesture is not delivered
                    // to this view.
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
