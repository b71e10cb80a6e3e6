/*
 * Resources wrapper whose display metrics report an xdpi worked out from the screen's pixel width,
 * so that millimetre dimensions scale with the screen.
 */
package com.mirozo.app.base.MMBase;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class MMResources extends Resources {
    private Resources baseResources;
    public MMResources(Resources res) {
        super(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration());
        baseResources = res;
    }
    @Override
    public DisplayMetrics getDisplayMetrics() {
        // Android converts mm as value × xdpi / 25.4, so 1 mm becomes width/1080 px; for example a
        // 720 px wide portrait screen gives an xdpi of about 16.93.
        DisplayMetrics dm = super.getDisplayMetrics();
        //以1080像素宽为基准换算xdpi，横屏时以高度为准
        dm.xdpi = ((getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                dm.heightPixels : dm.widthPixels) * 1.0f / 1080f) * 25.4f;
        return dm;
    }

    public Resources getBaseResources() {
        return baseResources;
    }

}
