/*
 * Supplies a CommonNavigator's titles, one per page, and its indicator (null for none).
 */
package com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
