/*
 * One title of a CommonNavigator: told when it is selected or deselected, and how far the pager
 * has scrolled away from it (leave) or toward it (enter), 0 to 1.
 */
package com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
