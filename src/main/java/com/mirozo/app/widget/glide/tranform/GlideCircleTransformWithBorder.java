/*
 * Glide transformation cropping a picture to a circle with a thin white border around it.
 */
package com.mirozo.app.widget.glide.tranform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops to the centred square of the shorter side, fills a circle from it, and strokes a white
 * ring on the edge. Equality and cache keys depend on the border width.
 */
public class GlideCircleTransformWithBorder extends BitmapTransformation {
    private static final String ID = "com.mirozo.app.widget.glide.tranform.GlideCircleTransformWithBorder";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
    private final float borderWidth;

    public GlideCircleTransformWithBorder(Context context) {
        // 2 dp, converted to pixels for this screen.
        borderWidth = 2 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: a 400x300 picture gives size 300. The translation below then shifts it 50 px
        // left so the crop is centred.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // Pixels outside the circle must stay transparent, so the bitmap needs an alpha channel.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate(-(toTransform.getWidth() - size) / 2f, -(toTransform.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        border.setStrokeWidth(borderWidth);
        // A stroke is centred on its path. Pulling the radius in by half the width keeps the whole
        // ring inside the bitmap.
        canvas.drawCircle(r, r, r - borderWidth / 2, border);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two transforms are equal only if their border widths are equal, which keeps Glide's
        // memory cache keys apart per screen density.
        return o instanceof GlideCircleTransformWithBorder && ((GlideCircleTransformWithBorder) o).borderWidth == borderWidth;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(borderWidth);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Adds the border width to the disk cache key, so images with different borders are cached
        // separately.
        messageDigest.update(Float.toString(borderWidth).getBytes(Charset.forName("UTF-8")));
    }
}
