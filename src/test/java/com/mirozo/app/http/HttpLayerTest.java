/*
 * Calls the two HTTP task families, HttpTask and RetrofitHttpTask, against the local backend,
 * against a stopped backend and against a bare server that answers 500, and checks which listener
 * callback each call ends in. Outcome implements both listener interfaces and records the
 * callback; await settles the driver until one arrives. Tests that stop the backend restart it on
 * the same port in finally, so later tests still reach it.
 */
package com.mirozo.app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.mirozo.app.AppDriver;
import com.mirozo.app.home.bean.MeRankBean;
import com.mirozo.app.home.bean.MyRankBean;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.me.bean.UnionMsgCountBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The merged HTTP layer: both envelope families, signed calls, and the three listener outcomes. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    /** Records which callback a call ended in. */
    static class Outcome<T> implements HttpTask.OnResponseListener<T>, RetrofitHttpTask.OnResponseListener<T> {
        /**
         * kind stays null until a callback fires; data is set only on success, code only on
         * failure, and msg on failure or error.
         */
        String kind;
        T data;
        int code;
        String msg;

        @Override
        public void onSuccess(T data) {
            kind = "success";
            this.data = data;
        }

        @Override
        public void onError(Throwable throwable, String msg) {
            kind = "error";
            this.msg = msg;
        }

        @Override
        public void onFailure(int code, String msg) {
            kind = "failure";
            this.code = code;
            this.msg = msg;
        }

        Outcome<T> await(AppDriver driver) throws InterruptedException {
            // Polls up to 100 times with 50 ms settles, then fails with "no callback" if no
            // listener method has run.
            for (int i = 0; i < 100 && kind == null; i++) driver.settle(50);
            assertNotNull("no callback", kind);
            return this;
        }
    }

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    @Test
    public void newFamilyAnswersSuccessFailureAndError() throws Exception {
        AppDriver driver = new AppDriver();
        Outcome<ResultUserBean> ok = new Outcome<>();
        // A token issued for user 2 gives success with that user's name.
        HttpTask.getDetailMeData(2, AppDriver.backend.issueToken(2), ok);
        ok.await(driver);
        assertEquals("success", ok.kind);
        assertEquals("靶场达人", ok.data.userName);

        Outcome<ResultUserBean> refused = new Outcome<>();
        // A forged token is refused through onFailure with 401 and the login-expired message, not
        // through onError.
        HttpTask.getDetailMeData(2, "forged", refused);
        refused.await(driver);
        assertEquals("failure", refused.kind);
        assertEquals(401, refused.code);
        assertEquals("登录已失效，请重新登录", refused.msg);

        // The port is kept so the backend comes back where the app expects it after the
        // network-error case.
        int port = AppDriver.backend.port();
        AppDriver.backend.stop();
        try {
            Outcome<ResultUserBean> down = new Outcome<>();
            // With nothing listening, the call ends in onError with the network message.
            HttpTask.getDetailMeData(2, "forged", down);
            down.await(driver);
            assertEquals("error", down.kind);
            assertEquals("网络连接异常", down.msg);
        } finally {
            AppDriver.backend.start(port);
        }
    }

    @Test
    public void anErrorStatusWithoutABodyIsReportedAsFailure() throws Exception {
        AppDriver driver = new AppDriver();
        int port = AppDriver.backend.port();
        AppDriver.backend.stop();
        // A bare server on the backend's port answers every path with 500 and no body; -1 as the
        // length tells HttpServer to send none.
        com.sun.net.httpserver.HttpServer broken = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", port), 0);
        broken.createContext("/", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        broken.start();
        try {
            Outcome<String> wx = new Outcome<>();
            // Each of the three calls, from both families, must end in onFailure rather than
            // onError; getWxMsg also reports the 500.
            HttpTask.getWxMsg("abc", wx);
            wx.await(driver);
            assertEquals("failure", wx.kind);
            assertEquals(500, wx.code);
            Outcome<String> campaignOrder = new Outcome<>();
            RetrofitHttpTask.putCampaignOrder(3, "token", 1, 1, "2026-12-18", campaignOrder);
            campaignOrder.await(driver);
            assertEquals("failure", campaignOrder.kind);
            Outcome<String> goodsOrder = new Outcome<>();
            RetrofitHttpTask.putGoodsOrder(3, "token", "{}", goodsOrder);
            goodsOrder.await(driver);
            assertEquals("failure", goodsOrder.kind);
        } finally {
            // stop(0) closes the bare server at once so the port is free for the backend again.
            broken.stop(0);
            AppDriver.backend.start(port);
        }
    }

    @Test
    public void v5FamilyChecksTheSignatureAndStatus() throws Exception {
        AppDriver driver = new AppDriver();
        Outcome<UnionMsgCountBean> ok = new Outcome<>();
        // The v5 family signs its calls; a valid token for user 3 succeeds, while a forged one
        // gets 401.
        RetrofitHttpTask.getUserUnionOrderCount(3, AppDriver.backend.issueToken(3), ok);
        ok.await(driver);
        assertEquals("success", ok.kind);

        Outcome<UnionMsgCountBean> refused = new Outcome<>();
        RetrofitHttpTask.getUserUnionOrderCount(3, "forged", refused);
        refused.await(driver);
        assertEquals("failure", refused.kind);
        assertEquals(401, refused.code);
    }

    @Test
    public void rankWithoutAUserStillDeliversTheList() throws Exception {
        AppDriver driver = new AppDriver();
        Outcome<MeRankBean> list = new Outcome<>();
        // User 0 asks for the rank with no user; both families must still return the list.
        HttpTask.getRank(0, 0, 1, 20, list);
        list.await(driver);
        assertEquals("success", list.kind);
        assertNotNull(list.data.pageList);

        Outcome<MyRankBean> v5 = new Outcome<>();
        RetrofitHttpTask.getRank(0, 0, 0, v5);
        v5.await(driver);
        assertEquals("success", v5.kind);
        assertNotNull(v5.data.rankList);
    }

    @Test
    public void rankOfAUserIsThatUsersOwn() throws Exception {
        AppDriver driver = new AppDriver();
        Outcome<MeRankBean> rank = new Outcome<>();
        // For user 2 the answer carries that user's name along with the page list.
        HttpTask.getRank(2, 0, 1, 20, rank);
        rank.await(driver);
        assertEquals("success", rank.kind);
        assertEquals("靶场达人", rank.data.userName);
        assertNotNull(rank.data.pageList);
    }
}
