/*
 * Horizontally scrolling row of pager titles from a CommonNavigatorAdapter, with the adapter's
 * indicator drawn behind them. Follows the pager through MagicIndicator; with pivot scroll on, the
 * current title is kept at scrollPivotX of the width while the pager scrolls.
 */
package com.mirozo.app.widget.magicIndicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * setAdapter builds the views: a HorizontalScrollView holding a frame, with the adapter's
 * indicator underneath and a LinearLayout of title views on top. After every layout, onLayout
 * collects each title's content bounds into positions and hands them to the indicator. It then
 * replays the last remembered scroll state, so pager events that arrived before layout still take
 * effect. onPageScrolled drives the titles' enter and leave progress, the indicator and, with
 * pivot scroll, the scroll position. onPageSelected marks titles selected or deselected and,
 * without pivot scroll, smoothly centres the selected title.
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private boolean enablePivotScroll;
    /**
     * The fraction of the visible width at which pivot scroll keeps the current title's centre;
     * 0.5 centres it.
     */
    private float scrollPivotX = 0.5f;
    private int leftPadding;
    private int rightPadding;
    /** The pager's last scroll state, replayed after each layout. */
    private int scrollPosition;
    /**
     * Fraction in 0..1 of the way toward the next page; onPageSelected resets it to 0.
     */
    private float scrollOffset;
    /**
     * One rect per title, in the coordinates of the frame that also holds the indicator. The same
     * list object goes to the indicator, so it is cleared and refilled in place after each layout.
     */
    private final List<Rect> positions = new ArrayList<>();

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        // Rebuilds all views at once, keeping the remembered page.
        init();
    }

    public void setEnablePivotScroll(boolean enablePivotScroll) {
        this.enablePivotScroll = enablePivotScroll;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
        // Padding can be set before an adapter has built the container; the stored value is then
        // applied by init.
        if (titleContainer != null) {
            titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        }
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
        if (titleContainer != null) {
            titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        }
    }

    private void init() {
        // positions stays empty until the next layout, so scroll and selection events until then
        // skip scrolling the row.
        removeAllViews();
        positions.clear();
        Context context = getContext();
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        // Stretches the content to at least the scroll view's width when the titles are narrower.
        scrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);
        indicator = adapter == null ? null : adapter.getIndicator(context);
        // The indicator is added before the titles so it is drawn beneath them. An indicator that
        // is not a View still receives callbacks but draws nothing here.
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        titleContainer = new LinearLayout(context);
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            // Only title views are added to the container, which is why the scroll and selection
            // handlers can cast every child to IPagerTitleView.
            if (title instanceof View) {
                titleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Clamps the remembered page into 0..count-1; with no titles this gives 0, and the
        // selection loop has nothing to do.
        onPageSelected(Math.min(scrollPosition, Math.max(0, count - 1)));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Bounds are read after super so the children already have their final positions and
        // sizes.
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            positions.add(contentRect(titleContainer.getChildAt(i)));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
        }
        // positionOffsetPixels is not remembered, so 0 is passed.
        onPageScrolled(scrollPosition, scrollOffset, 0);
    }

    /** The title's text bounds in the row, or the whole title for views that are not text. */
    private Rect contentRect(View v) {
        // The container's offset is added so the rect is in the frame's coordinates, where the
        // indicator draws.
        int x = titleContainer.getLeft() + v.getLeft();
        int y = titleContainer.getTop() + v.getTop();
        Rect rect = new Rect(x, y, x + v.getWidth(), y + v.getHeight());
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            Paint.FontMetrics fm = tv.getPaint().getFontMetrics();
            // A text title's rect shrinks to the text's width and height around the view's centre.
            // For example, a 120 px title with 40 px of text gets left = 60 - 20 = 40 and right =
            // 80.
            int textWidth = (int) tv.getPaint().measureText(tv.getText().toString());
            int textHeight = (int) (fm.descent - fm.ascent);
            rect.left = rect.centerX() - textWidth / 2;
            rect.right = rect.left + textWidth;
            rect.top = rect.centerY() - textHeight / 2;
            rect.bottom = rect.top + textHeight;
        }
        return rect;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Stored before the null check, so state that arrives before views exist is replayed after
        // layout.
        scrollPosition = position;
        scrollOffset = positionOffset;
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            // position is the page on the left of the scroll: its title leaves and the next one
            // enters by positionOffset, while every other title gets leave 1 and leftToRight is
            // always true. At offset 0.3 a ClipPagerTitleView on position gets clip 0.3..1, the
            // next one 0..0.3, and the others an empty band.
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) {
                title.onLeave(i, count, positionOffset, true);
            } else if (i == position + 1) {
                title.onEnter(i, count, positionOffset, true);
            } else {
                title.onLeave(i, count, 1f, true);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        // The size check skips pivot scrolling before the first layout. position + 1 is clamped so
        // that the last page uses its own centre.
        if (enablePivotScroll && position < positions.size()) {
            float current = positions.get(position).exactCenterX();
            float next = positions.get(Math.min(position + 1, positions.size() - 1)).exactCenterX();
            // For example, a current centre of 100, next centre of 300, offset 0.5, width 400 and
            // pivot 0.5 give 100 + 100 - 200 = 0. HorizontalScrollView clamps targets outside its
            // range.
            scrollView.scrollTo((int) (current + (next - current) * positionOffset - scrollView.getWidth() * scrollPivotX), 0);
        }
    }

    public void onPageSelected(int position) {
        scrollPosition = position;
        // Resetting the offset makes the replay in onLayout show the selected page at rest.
        scrollOffset = 0;
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        // In pivot mode onPageScrolled positions the row, so centring here happens only when pivot
        // scroll is off.
        if (!enablePivotScroll && position < positions.size()) {
            scrollView.smoothScrollTo((int) (positions.get(position).exactCenterX() - scrollView.getWidth() / 2f), 0);
        }
    }
}
