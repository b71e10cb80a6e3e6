/*
 * Activity base whose getResources returns an MMResources wrapper, built on the first call and
 * reused, so lookups use its adjusted display metrics.
 */
package com.mirozo.app.base.MMBase;

import android.content.res.Resources;

import com.mirozo.app.base.BaseActivity;

public class MMBaseActivity extends BaseActivity {

    private MMResources mmResources;

    @Override
    public Resources getResources() {
        if (mmResources == null) {
            mmResources = new MMResources(super.getResources());
        }
        return mmResources;
    }
}
