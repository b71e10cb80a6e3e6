/*
 * Drives the level-challenge map and its record screen under Robolectric. The test reads the map's
 * group sizes straight from its adapter data. It then opens the record list through the record
 * button and checks that the question overlay shows on a row tap and hides on close.
 */
package com.mirozo.app.chuangguan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.chuangguan.bean.CGModeBean;
import com.mirozo.app.referee.RefUi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The level-challenge map (levels grouped 5, 9, 6) and the result list with its question overlay. */
@RunWith(RobolectricTestRunner.class)
public class CGModeTest {

    @Test
    @SuppressWarnings("unchecked")
    public void levelMapThenResultsAndQuestion() throws Exception {
        AppDriver d = new AppDriver();
        CGModeActivity map = d.launch(CGModeActivity.class, new Intent());
        d.settle(300);
        // The map's groups come from the adapter's data list, reached through an unchecked cast to
        // the quick-adapter base type, which is why the method suppresses that warning.
        List<CGModeBean> groups = ((com.chad.library.adapter.base.BaseQuickAdapter<CGModeBean, ?>) ((RecyclerView) map.findViewById(R.id.recycler_view)).getAdapter()).getData();
        assertEquals(5, groups.get(0).modeList.size());
        assertEquals(9, groups.get(1).modeList.size());
        assertEquals(6, groups.get(2).modeList.size());
        // Only the first group's item type is checked, and it must be 1.
        assertEquals(1, groups.get(0).itemType);

        d.click(map, R.id.record);
        d.settle(300);
        CGModeResultListActivity results = d.find(CGModeResultListActivity.class);
        RecyclerView rows = results.findViewById(R.id.recycler_view);
        assertEquals(20, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        View question = results.findViewById(R.id.question_layout);
        assertEquals(View.GONE, question.getVisibility());
        // The row click needs laid-out child views, so the test waits until at least two rows
        // exist before clicking index 1; the overlay was GONE until then.
        RefUi.await(d, () -> rows.getChildCount() > 1);
        rows.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, question.getVisibility());
        d.click(results, R.id.question_close);
        assertEquals(View.GONE, question.getVisibility());
    }
}
