/*
 * Pager title whose text colour blends continuously with the scroll instead of switching at
 * selection. onLeave and onEnter pass their scroll percent to ArgbEvaluatorHolder.eval: the
 * leaving title goes from the selected colour toward the normal colour, and the entering title
 * goes the other way. onSelected and onDeselected are empty, so they never overwrite the blended
 * colour.
 */
package com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.titles;

import android.content.Context;

import com.mirozo.app.widget.magicIndicator.buildins.ArgbEvaluatorHolder;

/**
 * 切换时文本颜色平滑过渡的TitleView
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }
}
