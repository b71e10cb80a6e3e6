/*
 * Checks the result list, its mode filter and one result's detail against rows stored in the
 * backend. backend seeds two scores for user 2 in the shape the play screens upload. The test logs
 * user 2 in by storing a token and id, opens the list from home, filters it down to one row and
 * opens that row's detail. count reads the adapter's data.
 */
package com.mirozo.app.cdbTarget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.cdbTarget.result.CdbResultListActivity;
import com.mirozo.app.cdbTarget.result.detail.CdbResultActivity;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The electronic-target result list, its mode filter and a result's detail. */
@RunWith(RobolectricTestRunner.class)
public class CdbResultTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
        // Two rounds of user 2 as the play screens upload them.
        AppDriver.backend.store("cdbScores").add(JsonParser.parseString("{userId:2,targetType:50001,targetTypeName:'自由射击',"
                + "shootAllCount:3,grenadeAllCount:0,shootAllTime:4.5,shootScore:80,createTime:'2024-05-01 10:00:00',"
                + "shootData:'[{address:2,r:0,g:255,b:0,scoreType:0,time:900},{address:3,r:0,g:255,b:0,scoreType:0,time:2100},"
                + "{address:2,r:255,g:0,b:0,scoreType:0,time:4500}]',targetData:'[{address:2,shoot:2},{address:3,shoot:1}]'}").getAsJsonObject());
        AppDriver.backend.store("cdbScores").add(JsonParser.parseString("{userId:2,targetType:50005,targetTypeName:'手雷训练',"
                + "shootAllCount:1,grenadeAllCount:1,shootAllTime:9,createTime:'2024-05-02 10:00:00',"
                + "shootData:'[{address:2,scoreType:1,time:3000},{address:3,scoreType:0,time:5000}]',"
                + "targetData:'[{address:2,grenade:1},{address:3,shoot:1}]'}").getAsJsonObject());
    }

    @Test
    public void resultsFilterByModeAndOpenWithEachShot() throws Exception {
        SharePreferenceUtil prefs = SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        // Logs user 2 in directly, because CdbSingleTest.logIn would use user 1 and the seeded
        // rows belong to user 2.
        prefs.setToken(AppDriver.backend.issueToken(2));
        prefs.setUserId(2);
        AppDriver d = new AppDriver();
        CdbMainActivity main = d.launch(CdbMainActivity.class, new Intent());
        d.click(main, R.id.result);
        d.settle(1500);
        CdbResultListActivity list = d.find(CdbResultListActivity.class);
        assertNotNull(list);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Both seeded rows are listed before any filter is applied.
        assertEquals(2, count(rows));

        d.click(list, R.id.type_select_layout);
        // Row 1 of the mode filter must leave only the free-shooting row.
        CdbSingleTest.tapItem(d, list, R.id.type_select_recycler, 1);
        d.settle(1500);
        assertEquals(1, count(rows));
        CdbSingleTest.tapItem(d, rows, 0);
        d.settle(1500);
        CdbResultActivity detail = d.find(CdbResultActivity.class);
        assertNotNull(detail);
        assertEquals("模式：自由射击", ((TextView) detail.findViewById(R.id.title_1)).getText().toString());
        // Shows 3, the seeded shootAllCount. The first fragment's list must also hold 3 rows, one
        // for each entry in the row's shootData.
        assertEquals("3", ((TextView) detail.findViewById(R.id.param_content_2)).getText().toString());
        assertEquals(3, count(detail.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view)));
    }

    /** Result rows shown (the adapter's data, without its load-more footer). */
    static int count(RecyclerView rows) {
        return ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size();
    }
}
