/*
 * Material TabLayout with two switches: the indicator as wide as the tab's text instead of the
 * whole tab, and a switch animation that grows the selected tab's title and shrinks the old one.
 */
package com.mirozo.app.widget.CustomTabLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TabLayout extends com.google.android.material.tabs.TabLayout {

    private static final float SELECTED_SCALE = 1.15f;
    private boolean needSwitchAnimation;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                scaleTab(tab, SELECTED_SCALE);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                scaleTab(tab, 1f);
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    public void setIndicatorWidthWrapContent(boolean wrapContent) {
        setTabIndicatorFullWidth(!wrapContent);
    }

    public void setNeedSwitchAnimation(boolean needSwitchAnimation) {
        this.needSwitchAnimation = needSwitchAnimation;
        Tab tab = getTabAt(getSelectedTabPosition());
        if (tab != null) {
            scaleTab(tab, needSwitchAnimation ? SELECTED_SCALE : 1f);
        }
    }

    private void scaleTab(Tab tab, float scale) {
        View view = tab.view;
        if (view == null || (!needSwitchAnimation && view.getScaleX() == 1f)) {
            return;
        }
        view.animate().scaleX(scale).scaleY(scale).setDuration(200).start();
    }
}
