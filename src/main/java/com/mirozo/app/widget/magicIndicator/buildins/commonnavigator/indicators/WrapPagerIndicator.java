/*
 * Indicator drawn as a filled pill around the current title's text, padded by the horizontal and
 * vertical padding, gliding to the next title as the pager scrolls.
 */
package com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the title rects from the navigator. On each scroll event it interpolates a rect between
 * the current and next titles, widens it by the paddings and draws it as a rounded rect. The rect
 * stays empty, and nothing shows, until the first scroll event after positions arrive.
 */
public class WrapPagerIndicator extends View implements IPagerIndicator {
    private int horizontalPadding;
    private int verticalPadding;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private List<Rect> positions = new ArrayList<>();

    public WrapPagerIndicator(Context context) {
        super(context);
    }

    public void setFillColor(int fillColor) {
        paint.setColor(fillColor);
        invalidate();
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }

    @Override
    public void onPositionDataProvide(List<Rect> contentRects) {
        // Keeps the caller's list itself, so it sees the navigator refilling that list on later
        // layouts.
        positions = contentRects;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) {
            return;
        }
        // Both indices are clamped, so the last page and any position past the end use the last
        // rect.
        Rect current = positions.get(Math.min(position, positions.size() - 1));
        Rect next = positions.get(Math.min(position + 1, positions.size() - 1));
        // For example, a current left of 40, a next left of 200, offset 0.25 and horizontal
        // padding 10 give 40 + 40 - 10 = 70.
        rect.left = current.left + (next.left - current.left) * positionOffset - horizontalPadding;
        rect.right = current.right + (next.right - current.right) * positionOffset + horizontalPadding;
        rect.top = current.top + (next.top - current.top) * positionOffset - verticalPadding;
        rect.bottom = current.bottom + (next.bottom - current.bottom) * positionOffset + verticalPadding;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height gives fully rounded ends.
        float radius = rect.height() / 2;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
