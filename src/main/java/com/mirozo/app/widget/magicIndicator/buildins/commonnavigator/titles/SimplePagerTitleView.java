/*
 * Pager title text in mNormalColor, switching to mSelectedColor while its page is selected.
 */
package com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A single-line, centred TextView, ellipsized at the end, that switches its text colour between
 * the two stored colours on selection. The scroll progress callbacks do nothing, so the colour
 * changes at once instead of blending. Colours set after a selection event take effect only on the
 * next one.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    /**
     * Both colours are 0, which is fully transparent, until they are set.
     */
    protected int mSelectedColor;
    protected int mNormalColor;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }
}
