/*
 * The mark of a CommonNavigator's current title: given each title's content bounds, and follows
 * the pager's scrolling between them.
 */
package com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPositionDataProvide(List<Rect> contentRects);
}
