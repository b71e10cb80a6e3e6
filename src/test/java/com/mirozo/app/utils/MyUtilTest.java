package com.mirozo.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.mirozo.app.R;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.widget.QRcode.bean.BaseQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.FastFightQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.OrderQRcodeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okio.Buffer;

/** The rules the screens take from MyUtil, one test per rule family. */
@RunWith(RobolectricTestRunner.class)
public class MyUtilTest {
    private static final long DAY = 24 * 3600 * 1000L;

    @Test
    public void datesAndTimeDistances() {
        // coupon/card lists show "start 至 end" as days; the campaign order shows 05月01日
        assertEquals("2024-05-01", MyUtil.changeDateFormat("2024-05-01 10:20:30", "yyyy-MM-dd"));
        assertEquals("05月01日", MyUtil.changeDateFormat("2024-05-01", "yyyy-MM-dd", "MM月dd日"));
        // card background: up to 30 days silver, 31..180 gold ("a 90-day span picks gold")
        assertEquals(30, MyUtil.getDistanceDays("2024-05-01 10:00:00", "2024-05-31 10:00:00"));
        assertEquals(90, MyUtil.getDistanceDays("2024-01-01 00:00:00", "2024-03-31 23:59:59"));
        // RDateCampaignActivity counts the days of a range as distance + 1 (leap February)
        assertEquals(2, MyUtil.getDistanceDays("2024-02-28", "yyyy-MM-dd", "2024-03-01", "yyyy-MM-dd"));
        // "a day 29 days before the last one gets maxTime minus 29 days"
        assertEquals(29 * DAY, MyUtil.getTimeDistance("2024-05-01 00:00:00", "2024-05-30 00:00:00"));
        // MainActivity: the VIP tip is due while the expiry is ahead by less than three days
        long soon = MyUtil.getTimeDistance(MyUtil.getDate(System.currentTimeMillis() + 3600_000L, "yyyy-MM-dd HH:mm:ss"));
        assertTrue(soon > 0 && soon < 3 * DAY);
        assertTrue(MyUtil.getTimeDistance("2020-01-01 00:00:00") < 0);
        // grouped day: sign-up ends once the server time is past stopTime (minute pattern)
        assertFalse(MyUtil.isTimeOut("2024-05-01 18:30", "yyyy-MM-dd HH:mm", "2024-05-01 18:29:59", "yyyy-MM-dd HH:mm:ss"));
        assertTrue(MyUtil.isTimeOut("2024-05-01 18:30", "yyyy-MM-dd HH:mm", "2024-05-01 18:30:01", "yyyy-MM-dd HH:mm:ss"));
        // ungrouped day: closes after 21:00:00 of the scheduled date
        assertFalse(MyUtil.isCampaignTimeOut("2024-05-01 21:00:00", "2024-05-01 20:59:59"));
        assertTrue(MyUtil.isCampaignTimeOut("2024-05-01 21:00:00", "2024-05-02 08:00:00"));
        // course share: a missing or past expiry counts as expired, a future one does not
        assertTrue(MyUtil.isTimeOut(null));
        assertTrue(MyUtil.isTimeOut("2020-01-01 00:00:00"));
        assertFalse(MyUtil.isTimeOut(MyUtil.getDate(System.currentTimeMillis() + DAY, "yyyy-MM-dd HH:mm:ss")));
        // order pay countdown: 30 minutes from createTime, seen 30 s later, as HH:mm:ss
        long left = MyUtil.getDistanceSecond("2024-05-01 10:00:30", "2024-05-01 10:00:00", 30);
        assertEquals("00:29:30", MyUtil.getDistanceTime(left));
        // stopwatch label: reset text "00:00.00", 65.43 s as mm:ss.cc
        assertEquals("00:00.00", MyUtil.getDistanceWatch(0));
        assertEquals("01:05.43", MyUtil.getDistanceWatch(65430));
    }

    @Test
    public void moneyAndNumbers() {
        // mode dialog: 120000 ms shows "120"; seconds are cut, not rounded (ROUND_DOWN = 1)
        assertEquals("120", MyUtil.divBigDecimal(120000, 1000.0, 2, 1).stripTrailingZeros().toPlainString());
        assertEquals("1.99", MyUtil.divBigDecimal(1999, 1000.0, 2, BigDecimal.ROUND_DOWN).toPlainString());
        // "times 500, 1700, 3100 give 2600 / 2000 = 1.3 seconds per shot"
        assertEquals(0, new BigDecimal("1.3").compareTo(MyUtil.divBigDecimal(3100 - 500, 2 * 1000, 2, 1)));
        // campaign discount per extra member, money rounded half up; no range gives no discount
        assertEquals(6.67, MyUtil.div(100 - 80, 5 - 2, 2), 0);
        assertEquals(0, MyUtil.div(100 - 80, 5 - 5, 2), 0);
        // totals are shown with String.valueOf, so float noise must be gone
        assertEquals("0.3", String.valueOf(MyUtil.setDoubleScale(0.1 * 3, 2)));
        // "￥" + getTwoDecimal(price)
        assertEquals("5.00", MyUtil.getTwoDecimal(5));
        assertEquals("0.30", MyUtil.getTwoDecimal(0.1 + 0.2));
        // counts: small ones as they are, large ones shortened
        assertEquals("9999", MyUtil.formatNumber(9999));
        assertEquals("1.2万", MyUtil.formatNumber(12345));
    }

    @Test
    public void scoreAndLevelRules() {
        // VipPayActivity: 0 never opened, 1 expired, 2 active (against the server time)
        assertEquals(0, MyUtil.judgeVip(null, "2024-05-01 10:00:00"));
        assertEquals(1, MyUtil.judgeVip("2024-04-30 23:59:59", "2024-05-01 10:00:00"));
        assertEquals(2, MyUtil.judgeVip("2024-06-01", "2024-05-01 10:00:00"));
        // levels arrive as "Lv3"; the number keys the badge maps
        assertEquals("3", MyUtil.cutLevel("Lv3"));
        assertEquals(Integer.valueOf(R.mipmap.level_12), MyUtil.getUserLevelImg().get(MyUtil.cutLevel("Lv12")));
        assertEquals(R.mipmap.level_3, MyUtil.getLevelImg("Lv3"));
        // hit direction on a 500x550 paper centred at (250, 275): "n点方向", 0 = 中心区域
        assertEquals(12, MyUtil.calculateScoreDirection(250, 100, 250, 275));
        assertEquals(1, MyUtil.calculateScoreDirection(300, 188, 250, 275));
        assertEquals(3, MyUtil.calculateScoreDirection(450, 275, 250, 275));
        assertEquals(6, MyUtil.calculateScoreDirection(250, 500, 250, 275));
        assertEquals(9, MyUtil.calculateScoreDirection(50, 275, 250, 275));
        assertEquals(0, MyUtil.calculateScoreDirection(250, 275, 250, 275));
        // spoken results: digits one by one, the point as score_dian
        List<Integer> voices = new ArrayList<>();
        MyUtil.addNumberWithDecVoice(voices, "12.5");
        MyUtil.addNumberVoice(voices, 10);
        assertEquals(Arrays.asList(R.raw.score_1, R.raw.score_2, R.raw.score_dian, R.raw.score_5,
                R.raw.score_1, R.raw.score_0), voices);
    }

    @Test
    public void scanMessagesTheAppBuilds() {
        String room = HttpTask.getATMDCode(15);
        assertTrue(MyUtil.isHttpScan(room));
        BaseQRcodeBean bean = MyUtil.analyzeScanMsg(room);
        assertEquals("ai_md_room", bean.scanType);
        assertEquals(15L, (long) (Long) bean.data);

        bean = MyUtil.analyzeScanMsg(RetrofitHttpTask.getRefereeCode(7, 3));
        assertEquals("referee_id", bean.scanType);
        FastFightQRcodeBean fight = (FastFightQRcodeBean) bean.data;
        assertEquals(7, fight.refereeId);
        assertEquals(3, fight.clubId);

        bean = MyUtil.analyzeScanMsg(MyUtil.getOrderCode(42, "A1 b&c=d"));
        assertEquals("goods_code", bean.scanType);
        OrderQRcodeBean order = (OrderQRcodeBean) bean.data;
        assertEquals(42, order.goodsOrder);
        assertEquals("A1 b&c=d", order.code);

        // a share link is no scan code: no type, so the scanner shows "unrecognised"
        assertNull(MyUtil.analyzeScanMsg(RetrofitHttpTask.getClubUrl(5)).scanType);
    }

    @Test
    public void passwordAndInputRules() {
        // register/bind: password of letters plus digits
        assertTrue(MyUtil.ispsd("abc123"));
        assertFalse(MyUtil.ispsd("123456"));
        assertFalse(MyUtil.ispsd("abcdef"));
        // account "需包含数字和小写英文字母"
        assertTrue(MyUtil.containsDigitAndLowercase("abc12345"));
        assertFalse(MyUtil.containsDigitAndLowercase("12345678"));
        assertFalse(MyUtil.containsDigitAndLowercase("ABC12345"));
        // campaign limits/prices: the text goes to Integer.valueOf right after the check
        assertTrue(MyUtil.isNumber("12"));
        assertFalse(MyUtil.isNumber("1.5"));
        assertFalse(MyUtil.isNumber("-3"));
        assertFalse(MyUtil.isNumber("99999999999"));
    }

    @Test
    public void pickedContentIsCopiedIntoTheCacheFolder() throws Exception {
        // IssueRichActivityNew copies a picked picture; its provider names it "sub/photo.jpg"
        Context context = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://picker/media/1");
        shadowOf(context.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public String getString(int column) { return "sub/photo.jpg"; }
        });
        shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        File file = new File(MyUtil.copyFileToAndroidQ(context, uri, "dir"));
        assertEquals(new File(context.getCacheDir(), "dir"), file.getParentFile());
        assertEquals("photo.jpg", file.getName());
        assertTrue(Arrays.equals(new byte[]{1, 2, 3}, Files.readAllBytes(file.toPath())));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void arTargetBitmapIsSentAsJpeg() throws Exception {
        // the part is labeled photo.jpg / image/jpeg, so its bytes must decode as an image
        Buffer body = new Buffer();
        new ImageVideoUtils().getArTargetPostBody(Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)).body().writeTo(body);
        byte[] bytes = body.readByteArray();
        Bitmap sent = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertNotNull(sent);
        assertEquals(8, sent.getWidth());
    }
}
