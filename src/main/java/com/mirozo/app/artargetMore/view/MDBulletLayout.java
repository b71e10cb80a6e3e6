/*
 * Draws shot markers as ImageView children of this FrameLayout, mapping each MDScoreBean point
 * from its table coordinate space (tableX by tableY) onto the view's pixel width. Every method
 * first removes all children, so each call replaces the whole set of markers. The marker image and
 * its base size depend on paperType: 12329 and 1238 use the ten-annulus images. The drawn height
 * is width × tableY / tableX, which keeps the table's aspect ratio. Marker sizes scale by that
 * same factor, and each marker is centred on its point by subtracting half its size from the
 * margins.
 */
package com.mirozo.app.artargetMore.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mirozo.app.R;
import com.mirozo.app.artargetMore.bean.MDScoreBean;

import java.util.List;

public class MDBulletLayout extends FrameLayout {


  public MDBulletLayout(Context context) {
    super(context);
  }

  public MDBulletLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MDBulletLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The caller supplies the width, so this variant works before the view has been laid out.
   */
  public void setPoints(List<? extends MDScoreBean> list, int w, int paperType) {
    removeAllViews();
    if (list == null) {
      return;
    }
    int tx, ty, x, y, scaleX, scaleY;
    int iw = 20;
    int ih = 21;
    Bitmap bitmap = null;
    // The ten-annulus image is drawn at 18 by 18 base units instead of 20 by 21.
    if (paperType == 12329 || paperType == 1238) {
      bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.img_bullet_ten_annulus);
      iw = 18;
      ih = 18;
    } else {
      bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.img_bullet);
    }
    for (int i = 0; i < list.size(); i++) {
      MDScoreBean s = list.get(i);
      tx = s.tableX;
      ty = s.tableY;
      x = s.x;
      y = s.y;
      // Example: tableX 400, tableY 300 and w 800 give h 600, a 40 by 42 marker, and a point
      // (200,150) with margins 380 and 279. A tableX or tableY of zero makes this integer division
      // throw ArithmeticException.
      int h = ty * w / tx;
      scaleX = iw * h / ty;
      scaleY = ih*h /ty;
      ImageView imageView = new ImageView(getContext());
      imageView.setImageBitmap(bitmap);
      // The view is added first so that it gets FrameLayout's default params, which are
      // MarginLayoutParams; before addView getLayoutParams would return null.
      addView(imageView);
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
      layoutParams.width = scaleX;
      layoutParams.height = scaleY;
      // Integer division truncates, so the left and top margins can be off by up to a pixel each.
      layoutParams.leftMargin = x * w / tx - layoutParams.width / 2;
      layoutParams.topMargin = y * h / ty - layoutParams.height / 2;
      Log.d("rgadqwe", "" + x + "  " + y + "   " + tx + "   " + ty+"   " + w + "  " + h);
      imageView.setLayoutParams(layoutParams);

    }
  }


  /**
   * Must be called after layout: before that getWidth() returns 0, and every marker ends up with
   * zero size at margin 0.
   */
  public void setPoints(List<? extends MDScoreBean> list, int paperType) {
    removeAllViews();
    if (list == null) {
      return;
    }
    Bitmap bitmap = null;
    int iw = 20;
    int ih = 21;
    if (paperType == 12329 || paperType == 1238) {
      bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.img_bullet_ten_annulus);
      iw = 18;
      ih = 18;
    } else {
      bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.img_bullet);
    }
    int tx, ty, x, y, w, h, scaleX, scaleY;
    for (int i = 0; i < list.size(); i++) {
      MDScoreBean s = list.get(i);
      tx = s.tableX;
      ty = s.tableY;
      x = s.x;
      y = s.y;
      w = getWidth();
      // The point's own tableX and tableY are used, so points in one list may come from different
      // table sizes.
      h = w * ty / tx;
      scaleX = iw * h / ty;
      scaleY = ih*h /ty;
      ImageView imageView = new ImageView(getContext());
      imageView.setImageBitmap(bitmap);
      addView(imageView);
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
      layoutParams.width = scaleX;
      layoutParams.height = scaleY;
      layoutParams.leftMargin = x * w / tx - layoutParams.width / 2;
      layoutParams.topMargin = y * h / ty - layoutParams.height / 2;
      Log.d("rgadqwe", "" + x + "  " + y + "   " + tx + "   " + ty+"   " + w + "  " + h);
      imageView.setLayoutParams(layoutParams);

    }
  }


  /**
   * Shows a single highlighted marker using the larger "one" images (base 22 by 23, or 20 by 20
   * for types 12329 and 1238), and it removes any markers already shown.
   */
  public void setPointOne(MDScoreBean s, int paperType) {
    removeAllViews();
    if (s == null) {
      return;
    }
    Bitmap bitmap = null;
    int iw = 22;
    int ih = 23;
    if (paperType == 12329 || paperType == 1238) {
      bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.img_bullet_ten_annulus_one);
      iw = 20;
      ih = 20;
    } else {
      bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.img_bullet_one);
    }
    int tx, ty, x, y, w, h, scaleX, scaleY;
    tx = s.tableX;
    ty = s.tableY;
    x = s.x;
    y = s.y;
    // Like the list version, this reads the laid-out width, so it gives a zero-size marker if
    // called before layout.
    w = getWidth();
    h = w * ty / tx;
    scaleX = iw * h / ty;
    scaleY = ih*h /ty;
    ImageView imageView = new ImageView(getContext());
    imageView.setImageBitmap(bitmap);
    addView(imageView);
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
    layoutParams.width = scaleX;
    layoutParams.height = scaleY;
    layoutParams.leftMargin = x * w / tx - layoutParams.width / 2;
    layoutParams.topMargin = y * h / ty - layoutParams.height / 2;
    Log.d("rgadqwe", "" + x + "  " + y + "   " + tx + "   " + ty+"   " + w + "  " + h);
    imageView.setLayoutParams(layoutParams);
  }

  /**
   * Removes every marker, which is the same reset that each setter does first.
   */
  public void clearPoint() {
    removeAllViews();
  }

  private void getBitmapByPaperType(int paperType) {}

}
