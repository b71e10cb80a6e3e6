/*
 * Draws shot markers over a target by adding one ImageView per hit to this FrameLayout and placing
 * each one with margins. Every setter first removes all existing children, so each call replaces
 * the previous markers rather than adding to them. Hit coordinates arrive in a grid that is ruler
 * units wide and divide units tall, and are scaled to the view's current pixel size. The view must
 * therefore already be laid out: before layout, getWidth and getHeight are 0, and every marker
 * gets zero size at the origin. Marker size is a fixed number of grid units of height, so markers
 * scale only with the view height.
 */
package com.mirozo.app.artarget.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.bean.ATScoreBean;

import java.util.List;

public class ResultBulletLayout extends FrameLayout {
    public ResultBulletLayout(Context context) {
        super(context);
    }

    public ResultBulletLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResultBulletLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows a single hit using img_bullet_one at 22 by 23 grid units. A null point leaves the
     * layout empty, because the children were already removed.
     */
    public void setPointOne(ATScoreBean point, int ruler, int divide) {
        removeAllViews();
        if(point==null){
            return;
        }
        // Multiplying before dividing keeps integer precision. With height 600 and divide 300, the
        // marker is 600*22/300 = 44 px wide and 46 px tall. A divide of 0 throws
        // ArithmeticException.
        int bulletWidth = getHeight() * 22 / divide;
        int bulletHeight = getHeight() * 23 / divide;
        Resources res = this.getContext().getResources();
        Bitmap source = BitmapFactory.decodeResource(res, R.mipmap.img_bullet_one);
        ImageView targetImg = new ImageView(getContext());
        targetImg.setImageBitmap(source);
        // The view is added before its params are read. addView without params gives it
        // FrameLayout's default params, which are MarginLayoutParams, so the cast holds. Before
        // adding, getLayoutParams would return null.
        this.addView(targetImg);
        ViewGroup.MarginLayoutParams mlp = (MarginLayoutParams) targetImg.getLayoutParams();
        mlp.width = bulletWidth;
        mlp.height = bulletHeight;
        // Scales x from ruler units to pixels, then subtracts half the marker width so the marker
        // is centred on the hit. For example, x=150, ruler 300 and width 600 give 300 - 22 = 278
        // px. A hit closer to the edge than half a marker gives a negative margin.
        mlp.leftMargin = point.x * getWidth() / ruler - mlp.width / 2;
        mlp.topMargin = point.y * getHeight() / divide - mlp.height / 2;

        // Logs the raw inputs next to the view size, so the scaled position can be checked against
        // what is drawn.
        Log.d("rgadqwe",point.x+"  "+point.y+"   "+ruler+"   "+divide+"   "+getWidth()+"  "+getHeight());
        // Setting the params again requests a new layout, so the changed size and margins take
        // effect.
        targetImg.setLayoutParams(mlp);
    }
    /**
     * Shows every hit using img_bullet at 20 by 21 grid units. An empty list just leaves the
     * layout cleared. A ruler of 0 throws ArithmeticException as soon as there is at least one
     * point.
     */
    public void setPoints(List<? extends ATScoreBean> points, int ruler, int divide) {
        removeAllViews();
        for (int i = 0; i < points.size(); i++) {
            ATScoreBean newPoint = points.get(i);
            int bulletWidth = getHeight() * 20 / divide;
            int bulletHeight = getHeight() * 21 / divide;
            Resources res = this.getContext().getResources();
            Bitmap source = BitmapFactory.decodeResource(res, R.mipmap.img_bullet);
            ImageView targetImg = new ImageView(getContext());
            targetImg.setImageBitmap(source);
            this.addView(targetImg);
            ViewGroup.MarginLayoutParams mlp = (MarginLayoutParams) targetImg.getLayoutParams();
            mlp.width = bulletWidth;
            mlp.height = bulletHeight;
            mlp.leftMargin = newPoint.x * getWidth() / ruler - mlp.width / 2;
            mlp.topMargin = newPoint.y * getHeight() / divide - mlp.height / 2;

            Log.d("rgadqwe",newPoint.x+"  "+newPoint.y+"   "+ruler+"   "+divide+"   "+getWidth()+"  "+getHeight());
            targetImg.setLayoutParams(mlp);
        }
    }

    /**
     * Places hits the same way as setPoints, but uses the ten-ring image at a square 18 grid
     * units. setTenRiflePoints produces identical output.
     */
    public void setTenPistolPoints(List<? extends ATScoreBean> points, int ruler, int divide) {
        removeAllViews();
        for (int i = 0; i < points.size(); i++) {
            ATScoreBean newPoint = points.get(i);
            int bulletWidth = getHeight() * 18 / divide;
            int bulletHeight = getHeight() * 18 / divide;
            Resources res = this.getContext().getResources();
            Bitmap source = BitmapFactory.decodeResource(res, R.mipmap.img_bullet_ten_annulus);
            ImageView targetImg = new ImageView(getContext());
            targetImg.setImageBitmap(source);
            this.addView(targetImg);
            ViewGroup.MarginLayoutParams mlp = (MarginLayoutParams) targetImg.getLayoutParams();
            mlp.width = bulletWidth;
            mlp.height = bulletHeight;
            mlp.leftMargin = newPoint.x * getWidth() / ruler - mlp.width / 2;
            mlp.topMargin = newPoint.y * getHeight() / divide - mlp.height / 2;

            Log.d("rgadqwe",newPoint.x+"  "+newPoint.y+"   "+ruler+"   "+divide+"   "+getWidth()+"  "+getHeight());
            targetImg.setLayoutParams(mlp);
        }
    }

    /**
     * Single-hit ten-ring variant. It uses the img_bullet_ten_annulus_one image, sized like the
     * multi-point ten-ring markers.
     */
    public void setTenPistolPointOne(ATScoreBean point, int ruler, int divide) {
        removeAllViews();
        int bulletWidth = getHeight() * 18 / divide;
        int bulletHeight = getHeight() * 18 / divide;
        Resources res = this.getContext().getResources();
        Bitmap source = BitmapFactory.decodeResource(res, R.mipmap.img_bullet_ten_annulus_one);
        ImageView targetImg = new ImageView(getContext());
        targetImg.setImageBitmap(source);
        this.addView(targetImg);
        ViewGroup.MarginLayoutParams mlp = (MarginLayoutParams) targetImg.getLayoutParams();
        mlp.width = bulletWidth;
        mlp.height = bulletHeight;
        mlp.leftMargin = point.x * getWidth() / ruler - mlp.width / 2;
        mlp.topMargin = point.y * getHeight() / divide - mlp.height / 2;

        Log.d("rgadqwe",point.x+"  "+point.y+"   "+ruler+"   "+divide+"   "+getWidth()+"  "+getHeight());
        targetImg.setLayoutParams(mlp);
    }

    /**
     * Same image, size and placement as setTenPistolPoints. With height 360 and divide 180, each
     * marker is 36 px square.
     */
    public void setTenRiflePoints(List<? extends ATScoreBean> points, int ruler, int divide) {
        removeAllViews();
        for (int i = 0; i < points.size(); i++) {
            ATScoreBean newPoint = points.get(i);
            int bulletWidth = getHeight() * 18 / divide;
            int bulletHeight = getHeight() * 18 / divide;
            Resources res = this.getContext().getResources();
            Bitmap source = BitmapFactory.decodeResource(res, R.mipmap.img_bullet_ten_annulus);
            ImageView targetImg = new ImageView(getContext());
            targetImg.setImageBitmap(source);
            this.addView(targetImg);
            ViewGroup.MarginLayoutParams mlp = (MarginLayoutParams) targetImg.getLayoutParams();
            mlp.width = bulletWidth;
            mlp.height = bulletHeight;
            mlp.leftMargin = newPoint.x * getWidth() / ruler - mlp.width / 2;
            mlp.topMargin = newPoint.y * getHeight() / divide - mlp.height / 2;

            Log.d("rgadqwe",newPoint.x+"  "+newPoint.y+"   "+ruler+"   "+divide+"   "+getWidth()+"  "+getHeight());
            targetImg.setLayoutParams(mlp);
        }
    }

    /**
     * Same as setTenPistolPointOne: one 18-unit square marker, centred with half its size
     * subtracted from both margins.
     */
    public void setTenRiflePointOne(ATScoreBean point, int ruler, int divide) {
        removeAllViews();
        int bulletWidth = getHeight() * 18 / divide;
        int bulletHeight = getHeight() * 18 / divide;
        Resources res = this.getContext().getResources();
        Bitmap source = BitmapFactory.decodeResource(res, R.mipmap.img_bullet_ten_annulus_one);
        ImageView targetImg = new ImageView(getContext());
        targetImg.setImageBitmap(source);
        this.addView(targetImg);
        ViewGroup.MarginLayoutParams mlp = (MarginLayoutParams) targetImg.getLayoutParams();
        mlp.width = bulletWidth;
        mlp.height = bulletHeight;
        mlp.leftMargin = point.x * getWidth() / ruler - mlp.width / 2;
        mlp.topMargin = point.y * getHeight() / divide - mlp.height / 2;

        Log.d("rgadqwe",point.x+"  "+point.y+"   "+ruler+"   "+divide+"   "+getWidth()+"  "+getHeight());
        targetImg.setLayoutParams(mlp);
    }

    /**
     * Removes every marker without drawing new ones. The next setter call would clear the layout
     * anyway.
     */
    public void clearPoint() {
        removeAllViews();
    }
}
