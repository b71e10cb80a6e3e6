/*
 * Immersive activity base whose getResources lazily creates and then reuses one MMResources
 * wrapper, so the adjusted display metrics apply to lookups.
 */
package com.mirozo.app.base.MMBase;

import android.content.res.Resources;

import com.mirozo.app.base.BaseImmersiveActivity;

public class MMBaseImmersiveActivity extends BaseImmersiveActivity {

    private MMResources mmResources;

    @Override
    public Resources getResources() {
        if (mmResources == null) {
            mmResources = new MMResources(super.getResources());
        }
        return mmResources;
    }
}
