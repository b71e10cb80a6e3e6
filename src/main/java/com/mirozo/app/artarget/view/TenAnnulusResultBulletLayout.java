/*
 * Places ten-ring hit markers over a target by adding one ImageView per point to this FrameLayout.
 * Each point is scaled from a ruler-by-divide grid to the view's laid-out pixel size. setPoints
 * replaces any existing markers on each call and clearPoint removes them all. Both rely on the
 * view already having a non-zero size.
 */
package com.mirozo.app.artarget.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.bean.ATScoreBean;

import java.util.List;

public class TenAnnulusResultBulletLayout extends FrameLayout {
    public TenAnnulusResultBulletLayout(Context context) {
        super(context);
    }

    public TenAnnulusResultBulletLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TenAnnulusResultBulletLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each marker is a square 10 grid units of height, centred on its hit. With height 400, width
     * 400, divide 200 and ruler 200, a hit at (100, 50) gets a 20 px marker with margins 190 and
     * 90.
     */
    public void setPoints(List<? extends ATScoreBean> points, int ruler, int divide) {
        removeAllViews();
        for (int i = 0; i < points.size(); i++) {
            ATScoreBean newPoint = points.get(i);
            int bulletWidth = getHeight() * 10 / divide;
            int bulletHeight = getHeight() * 10 / divide;
            Resources res = this.getContext().getResources();
            Bitmap source = BitmapFactory.decodeResource(res, R.mipmap.img_bullet_ten_annulus);
            ImageView targetImg = new ImageView(getContext());
            targetImg.setImageBitmap(source);
            // Adding first makes FrameLayout assign its default MarginLayoutParams, which the next
            // line casts and edits.
            this.addView(targetImg);
            MarginLayoutParams mlp = (MarginLayoutParams) targetImg.getLayoutParams();
            mlp.width = bulletWidth;
            mlp.height = bulletHeight;
            mlp.leftMargin = newPoint.x * getWidth() / ruler - mlp.width / 2;
            mlp.topMargin = newPoint.y * getHeight() / divide - mlp.height / 2;

            Log.d("rgadqwe",newPoint.x+"  "+newPoint.y+"   "+ruler+"   "+divide+"   "+getWidth()+"  "+getHeight());
            // Setting the params again requests a new layout, so the new size and margins apply.
            targetImg.setLayoutParams(mlp);
        }
    }
    /**
     * Removes all markers. An empty setPoints call does the same.
     */
    public void clearPoint(){
        removeAllViews();
    }
}
