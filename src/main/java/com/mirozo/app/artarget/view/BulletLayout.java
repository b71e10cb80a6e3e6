/*
 * Overlays shot markers as ImageViews on a FrameLayout, placing each one by scaling its point from
 * a w by h source frame to the current view size. The newest point always uses the "_one" image.
 * When a new point arrives, the previous newest view is removed and re-added with the normal image
 * before the new marker is added. Child views and the points list grow together, so the last child
 * always belongs to the last point.
 */
package com.mirozo.app.artarget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.bean.BulletPointBean;

import java.util.ArrayList;
import java.util.List;

/**
 * description:点位图层
 */

public class BulletLayout extends FrameLayout {

    /**
     * Points are kept in arrival order, one per child view. This holds only while the layout has
     * no other children, because removeViewAt relies on it.
     */
    private List<BulletPointBean> points = new ArrayList<>();

    public BulletLayout(Context context) {
        super(context);
    }

    public BulletLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BulletLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Trace for three points: after p0 the children are [p0 one]. After p1, index 0 is removed and
     * p0 normal and p1 one are added. After p2, index 1 is removed, giving [p0, p1 normal, p2
     * one].
     */
    public void setPoint(BulletPointBean point,int w,int h){
        if(points.size()==0){
            getPointImg(R.mipmap.img_bullet_one,point,w,h);
        }else{
            removeViewAt(points.size()-1);
            getPointImg(R.mipmap.img_bullet,points.get(points.size()-1),w,h);
            getPointImg(R.mipmap.img_bullet_one,point,w,h);
        }
        points.add(point);
    }

    private void getPointImg(int imgId,BulletPointBean point,int w,int h){
        // The marker is a square of one 32nd of the view height, for example 20 px when the height
        // is 640. Sizes and margins use the current laid-out size.
        int ovalWidth = getHeight()/32;
        int ovalHeight = getHeight()/32;
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), imgId);
        ImageView imageView = new ImageView(getContext());
        imageView.setImageBitmap(bitmap);
        addView(imageView);
        // The cast holds because FrameLayout gives an added child FrameLayout.LayoutParams, which
        // extends MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        layoutParams.width = ovalWidth;
        layoutParams.height = ovalHeight;
        // The marker is centred on the scaled point, with multiplication done before the integer
        // division. For example, x 960, w 1920 and width 1080 give 540, minus 10 for a 20 px
        // marker, so 530.
        layoutParams.leftMargin = point.x*getWidth()/w - layoutParams.width/2;
        layoutParams.topMargin = point.y*getHeight()/h - layoutParams.height/2;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Uses the same replace-the-newest scheme as setPoint, but with the ten-ring images and a size
     * taken from codeDistance.
     */
    public void setTenAnnulusPoint(BulletPointBean point,int codeDistance,int w,int h){
        if(points.size()==0){
            getTenAnnulusPointImg(R.mipmap.img_bullet_ten_annulus_one,point,codeDistance,w,h);
        }else{
            removeViewAt(points.size()-1);
            getTenAnnulusPointImg(R.mipmap.img_bullet_ten_annulus,points.get(points.size()-1),codeDistance,w,h);
            getTenAnnulusPointImg(R.mipmap.img_bullet_ten_annulus_one,point,codeDistance,w,h);
        }
        points.add(point);
    }

    private void getTenAnnulusPointImg(int imgId,BulletPointBean point,int codeDistance,int w,int h){
        // For example, a codeDistance of 400 gives 400*18/800 = 9 px.
        int size = codeDistance*18/800;
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), imgId);
        ImageView imageView = new ImageView(getContext());
        imageView.setImageBitmap(bitmap);
        addView(imageView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        layoutParams.leftMargin = point.x*getWidth()/w - layoutParams.width/2;
        layoutParams.topMargin = point.y*getHeight()/h - layoutParams.height/2;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Clears the list and the child views together, so the next point starts again with the "_one"
     * image only.
     */
    public void clearPoint(){
        points.clear();
        removeAllViews();
    }

    /**
     * Returns the live list, so changes made by the caller also change the list that setPoint
     * indexes.
     */
    public List<BulletPointBean> getPoints(){
        return points;
    }
}
