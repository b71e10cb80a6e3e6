/*
 * Shared static helpers: logging, dates and time distances, number and money formatting, order,
 * coupon, level and score rules, empty views, scan messages, images, keyboard, clipboard, voice
 * sequences and design-unit layout sizing (design units are 1/1080 of the short screen side).
 */
package com.mirozo.app.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.king.zxing.util.CodeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.mirozo.app.R;
import com.mirozo.app.artargetMore.bean.MDScoreResultAllBean;
import com.mirozo.app.communityNew.bean.ArticleCategoryBean;
import com.mirozo.app.communityNew.bean.ArticleCategoryMsgBean;
import com.mirozo.app.databinding.ViewHorizontalEmptyBinding;
import com.mirozo.app.databinding.ViewMatchEmptyBinding;
import com.mirozo.app.databinding.ViewMmEmptyBinding;
import com.mirozo.app.databinding.ViewWrapEmptyBinding;
import com.mirozo.app.event.campaign.bean.CampaignOrderBean;
import com.mirozo.app.event.campaign.bean.CampaignScheduleBean;
import com.mirozo.app.event.goods.bean.GetOrderBean;
import com.mirozo.app.http.HttpResultData.Media;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.me.setting.BindPhoneActivity;
import com.mirozo.app.me.unionOrder.bean.UnionOrderBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.shareDialog.ShareListBean;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.QRcode.bean.BaseQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.BleQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.ClubFightQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.ClubTargetBean;
import com.mirozo.app.widget.QRcode.bean.EventQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.FastFightQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.HpQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.OrderQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.ReviveQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.VipQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.WebQRcodeBean;
import com.mirozo.app.widget.download.DownloadUtils;
import com.mirozo.app.widget.imageDetail.ImageDetailActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static members. Its mutable state is four caches (two level-image maps and two
 * typefaces) that are filled on first use without locking and then reused by every later call.
 */
public class MyUtil {
    /**
     * Ordered from longest to shortest because DateFormat.parse(String) reads from the start and
     * ignores trailing text. If "yyyy-MM-dd" were tried first, a full timestamp would parse and
     * silently lose its time. Index 0 is also the output format of getCouponEndTime.
     */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM", "yyyy"};
    /**
     * One day in milliseconds, 86,400,000. Because it is a long, days * DAY is computed in long
     * arithmetic, so 360 days (31,104,000,000 ms) does not overflow int.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    /**
     * Choices of the coupon time dialog by index; getCouponDate maps an index to days and
     * getCouponDateOpt maps days back to an index.
     */
    private static final int[] COUPON_DAYS = {1, 30, 90, 180, 360};
    /**
     * Built once by getUserLevelImg with keys "1" to "15"; null until that first call.
     */
    private static Map<String, Integer> userLevelImg;
    /**
     * Built once by getRefereeLevelImg with keys "1" to "5"; null until that first call.
     */
    private static Map<String, Integer> refereeLevelImg;
    /**
     * Loaded from assets on the first getTypeface call, so the font file is read once rather than
     * on every call.
     */
    private static Typeface typeface;
    /**
     * Separate cache for the font that getTypeface1 loads.
     */
    private static Typeface noticeTypeface;

    /**
     * Result of getQRcode: exactly one of the two methods runs per call, and it runs on the main
     * thread.
     */
    public interface NotifyQRimageListener {
        void onSuccess(String result);

        void onFailure(String msg);
    }

    public static void DLog(String tag, String msg) {
        // String.valueOf writes a null msg as the text "null", so the log call always gets a
        // non-null message.
        Log.d(tag, String.valueOf(msg));
    }

    /* ---------------------------------- dates ---------------------------------- */

    private static Date parse(String date, String pattern) {
        // Null or empty text returns null without building a formatter, and callers treat null as
        // "no date".
        if (TextUtils.isEmpty(date)) return null;
        try {
            // A new formatter per call means no SimpleDateFormat instance, which is not
            // thread-safe, is shared between callers. Locale.CHINA keeps parsing independent of
            // the device locale.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            // Text that does not match the pattern maps to null, exactly like empty text.
            return null;
        }
    }

    /** Tries the server formats from the longest, so "2024-05-01" and "2024-05-01 10:00:00" both parse. */
    private static Date parse(String date) {
        // For a date-only string, the two longer patterns throw ParseException because HH is
        // missing, and "yyyy-MM-dd" is the first to succeed.
        for (String p : DATE_PATTERNS) {
            Date d = parse(date, p);
            if (d != null) return d;
        }
        // No pattern matched; each public caller decides its own fallback for null.
        return null;
    }

    private static String format(Date date, String pattern) {
        // Uses the same Locale.CHINA as parse, so text written here reads back with the same
        // pattern.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String getDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String getDate(long time, String pattern) {
        // time is in epoch milliseconds and is written in the device's default time zone.
        return format(new Date(time), pattern);
    }

    public static Date getDate(String date, String pattern) {
        // Returns null for empty or unparsable text instead of throwing.
        return parse(date, pattern);
    }

    public static String changeDateFormat(String date, String fromPattern, String toPattern) {
        // When the text does not fit fromPattern, the input is returned unchanged. A date with
        // slashes read as "yyyy-MM-dd" therefore shows as it came rather than going blank.
        Date d = parse(date, fromPattern);
        return d == null ? date : format(d, toPattern);
    }

    public static String changeDateFormat(String date, String toPattern) {
        // The source format is found by trying DATE_PATTERNS. A full "yyyy-MM-dd HH:mm:ss" string
        // with toPattern "MM-dd" keeps only the month and day.
        Date d = parse(date);
        return d == null ? date : format(d, toPattern);
    }

    private static String addTo(String date, String pattern, int field, int amount) {
        // An empty date starts from now. A non-empty date that does not fit the pattern gives null
        // and is returned unchanged on the next line.
        Date d = TextUtils.isEmpty(date) ? new Date() : parse(date, pattern);
        if (d == null) return date;
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // Calendar.add carries across month and year ends: the 31st of December plus one day
        // becomes the 1st of January of the next year.
        c.add(field, amount);
        // Written back in the same pattern, so a date-only pattern also drops the time of an empty
        // (now) start.
        return format(c.getTime(), pattern);
    }

    /** date (empty = today) moved by days, written in pattern. */
    public static String getAddDate(String date, String pattern, int days) {
        // Example: a "yyyy-MM-dd" date on the 30th of December with days 3 gives the 2nd of
        // January. Negative days move backwards.
        return addTo(date, pattern, Calendar.DAY_OF_MONTH, days);
    }

    public static String getAddMonth(String date, String pattern, int months) {
        // Month addition clamps to the month's length: the 31st of January plus one month gives
        // the last day of February.
        return addTo(date, pattern, Calendar.MONTH, months);
    }

    /** Coupon expiry: start time plus days, as "yyyy-MM-dd HH:mm:ss". */
    public static String getCouponEndTime(String time, int days) {
        // The start may be in any DATE_PATTERNS format; text that parses with none of them is
        // returned as it came.
        Date d = parse(time);
        if (d == null) return time;
        // Adds a fixed count of milliseconds. A date-only start at midnight plus 30 days gives
        // midnight 30 days later, written with seconds as "… 00:00:00".
        return format(new Date(d.getTime() + days * DAY), DATE_PATTERNS[0]);
    }

    private static long distance(Date from, Date to) {
        // A missing or unparsable date on either side gives 0.
        return from == null || to == null ? 0 : to.getTime() - from.getTime();
    }

    /** Milliseconds from now until time (negative once passed). */
    public static long getTimeDistance(String time) {
        Date d = parse(time);
        // Measured against the device clock, not a server time, so a wrong clock on the phone
        // shifts the result.
        return d == null ? 0 : d.getTime() - System.currentTimeMillis();
    }

    /** Milliseconds from start to end. */
    public static long getTimeDistance(String start, String end) {
        // Positive when end is after start: 10:00:00 to 10:01:30 on the same day gives 90,000.
        return distance(parse(start), parse(end));
    }

    public static long getTimeDistance(String start, String startPattern, String end, String endPattern) {
        // Each side is parsed only with its own pattern, so a date in another format counts as
        // missing and gives 0.
        return distance(parse(start, startPattern), parse(end, endPattern));
    }

    /** Milliseconds from the server's current time to the target time. */
    public static long getCampaignTimeDistance(String curTime, String dstTime) {
        // Both ends come from the caller, so the result does not depend on the device clock.
        return distance(parse(curTime), parse(dstTime));
    }

    /** Milliseconds left in a window of minutes that opened at startTime, seen at curTime. */
    public static long getDistanceSecond(String curTime, String startTime, int minutes) {
        // Example: a start at 10:00:00, 15 minutes and cur at 10:05:30 give 10:15:00 − 10:05:30 =
        // 570,000 ms. The result turns negative once the window has closed.
        Date start = parse(startTime);
        Date cur = parse(curTime);
        if (start == null || cur == null) return 0;
        // 60000L makes minutes * 60000 long arithmetic, so large minute counts do not overflow
        // int.
        return start.getTime() + minutes * 60000L - cur.getTime();
    }

    private static int days(Date from, Date to) {
        // A missing date on either side gives 0 days.
        if (from == null || to == null) return 0;
        // Both ends are cut to local midnight first, so 23:59 to 00:01 the next day counts 1 and
        // 00:01 to 23:59 on the same day counts 0. Rounding absorbs a 23- or 25-hour day where the
        // time zone changes its clocks.
        return (int) Math.round((double) (dayStart(to) - dayStart(from)) / DAY);
    }

    private static long dayStart(Date d) {
        // Local midnight of the date's day in the default time zone, found by zeroing every field
        // below the day.
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Calendar days from start to end. */
    public static int getDistanceDays(String start, String end) {
        // Example: any time on the 1st to any time on the 3rd of the same month gives 2. End
        // before start gives a negative count.
        return days(parse(start), parse(end));
    }

    public static int getDistanceDays(String start, String startPattern, String end, String endPattern) {
        return days(parse(start, startPattern), parse(end, endPattern));
    }

    /** 1 hour 2 minutes 3 seconds gives "01:02:03". */
    public static String getDistanceTime(long ms) {
        // Negative durations clamp to zero. Hours are not wrapped at 24, so 30 hours gives
        // "30:00:00".
        long s = Math.max(ms, 0) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** Gives "1天02时03分04秒". */
    public static String getDistanceDayTime(long ms) {
        // Example: 93,784,000 ms is 93,784 s, giving 93,784 / 86,400 = 1 day, 93,784 / 3600 = 26 %
        // 24 = 2 hours, 1563 % 60 = 3 minutes and 4 seconds.
        long s = Math.max(ms, 0) / 1000;
        return String.format(Locale.CHINA, "%d天%02d时%02d分%02d秒", s / 86400, s / 3600 % 24, s / 60 % 60, s % 60);
    }

    /** Stopwatch text: 65430 ms gives "01:05.43". */
    public static String getDistanceWatch(long ms) {
        // The count is in hundredths of a second: 65,430 ms gives 6543, then 6543 / 6000 = 1
        // minute, 65 % 60 = 5 seconds and 43 hundredths. Minutes are not wrapped, so 61 minutes
        // shows "61:…".
        long cs = Math.max(ms, 0) / 10;
        return String.format(Locale.CHINA, "%02d:%02d.%02d", cs / 6000, cs / 100 % 60, cs % 100);
    }

    /** Post time as 刚刚 / N分钟前 / N小时前 / N天前, then MM-dd this year, else yyyy-MM-dd. */
    public static String formatTime(String time) {
        Date d = parse(time);
        // Unparsable text is shown as it came, and null is shown as an empty string.
        if (d == null) return time == null ? "" : time;
        // Based on the device clock. A post time ahead of that clock gives a negative diff and
        // lands in the first branch, 刚刚.
        long diff = System.currentTimeMillis() - d.getTime();
        if (diff < 60000) return "刚刚";
        if (diff < 3600000) return diff / 60000 + "分钟前";
        if (diff < DAY) return diff / 3600000 + "小时前";
        // Integer division truncates, so a post 47 hours old shows 1天前.
        if (diff < 30 * DAY) return diff / DAY + "天前";
        // For posts 30 days or older, comparing the two year strings decides whether the year is
        // left out.
        if (TextUtils.equals(format(d, "yyyy"), format(new Date(), "yyyy"))) return format(d, "MM-dd");
        return format(d, "yyyy-MM-dd");
    }

    /** Whole years since the birthday. */
    public static String getAge(String birthday) {
        Date d = parse(birthday);
        if (d == null) return "0";
        Calendar b = Calendar.getInstance();
        b.setTime(d);
        Calendar now = Calendar.getInstance();
        // Year difference, lowered on the next line when this year's birthday has not come yet.
        int age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        // Example: born on the 15th of June, on the 14th of June 24 years later the difference 24
        // becomes 23, and on the 15th it stays 24.
        if (now.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) age--;
        // A birthday in the future would give a negative age, so it is clamped to 0.
        return String.valueOf(Math.max(age, 0));
    }

    /** True once curTime has reached time. */
    public static boolean isTimeOut(String time, String pattern, String curTime, String curPattern) {
        Date t = parse(time, pattern);
        Date cur = parse(curTime, curPattern);
        // Either date missing gives false, so an unknown time never counts as reached; equal times
        // do count as reached.
        return t != null && cur != null && cur.getTime() >= t.getTime();
    }

    /** True when the expiry is missing or already past. */
    public static boolean isTimeOut(String expireTime) {
        Date d = parse(expireTime);
        // Unlike the four-argument form, a missing time counts here as timed out, and the device
        // clock is the reference.
        return d == null || d.getTime() <= System.currentTimeMillis();
    }

    /** True when the server's curTime is after the sign-up deadline. */
    public static boolean isCampaignTimeOut(String deadline, String curTime) {
        Date dl = parse(deadline);
        Date cur = parse(curTime);
        // Strictly after: a curTime equal to the deadline is still in time. Either value missing
        // gives false.
        return dl != null && cur != null && cur.after(dl);
    }

    /** True while curTime is still before the management deadline, so the day may be changed. */
    public static boolean isCampaignModifyTimeOut(String curTime, String curPattern, String deadline, String deadlinePattern) {
        Date cur = parse(curTime, curPattern);
        Date dl = parse(deadline, deadlinePattern);
        // Either date missing gives false; equal times also give false because before is strict.
        return cur != null && dl != null && cur.before(dl);
    }

    /** 0 never a member, 1 membership expired, 2 member (expiry after the server time). */
    public static int judgeVip(String vipExpTime, String serverTime) {
        Date exp = parse(vipExpTime);
        // No parsable expiry means the user was never a member.
        if (exp == null) return 0;
        // An empty serverTime, or one that fails to parse on the next line, falls back to the
        // device clock.
        Date now = TextUtils.isEmpty(serverTime) ? new Date() : parse(serverTime);
        // after is strict, so an expiry equal to the reference time gives 1 (expired).
        return exp.after(now == null ? new Date() : now) ? 2 : 1;
    }

    /* ------------------------------ numbers, money ------------------------------ */

    public static double div(double a, double b, int scale) {
        // Half-up rounding: div(10, 3, 2) = 3.33 and div(2, 3, 2) = 0.67.
        return div(a, b, scale, BigDecimal.ROUND_HALF_UP);
    }

    public static double div(double a, double b, int scale, int roundingMode) {
        // A zero divisor gives 0 instead of an ArithmeticException from BigDecimal.divide.
        return b == 0 ? 0 : divBigDecimal(a, b, scale, roundingMode).doubleValue();
    }

    public static BigDecimal divBigDecimal(double a, double b, int scale, int roundingMode) {
        // setScale on zero needs no rounding, so a zero divisor with scale 2 gives 0.00 in every
        // rounding mode.
        if (b == 0) return BigDecimal.ZERO.setScale(scale);
        // BigDecimal.valueOf reads the double's shortest decimal text, so 0.1 stays 0.1. Rounding
        // then happens once, at scale.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, roundingMode);
    }

    public static double sub(double a, double b) {
        // Decimal subtraction: sub(0.3, 0.1) gives 0.2, where plain doubles give
        // 0.19999999999999998.
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double setDoubleScale(double value, int scale) {
        // valueOf reads 2.345 as written, so setDoubleScale(2.345, 2) rounds half up to 2.35.
        return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** Money text with two decimals: 5 gives "5.00". */
    public static String getTwoDecimal(double value) {
        // toPlainString never writes exponent notation, and 1.005 rounds half up to "1.01" because
        // valueOf reads it as written.
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** Counts from ten thousand up in 万 with one decimal: 12345 gives "1.2万". */
    public static String formatNumber(int number) {
        // Values below ten thousand, negatives included, are written as plain numbers.
        if (number < 10000) return String.valueOf(number);
        // ROUND_DOWN truncates, so 19,999 gives "1.9万", not "2.0万". For 100,000,
        // stripTrailingZeros turns 10.0 into 1E+1, and toPlainString writes that as "10", giving
        // "10万".
        return BigDecimal.valueOf(number).divide(BigDecimal.valueOf(10000), 1, BigDecimal.ROUND_DOWN)
                .stripTrailingZeros().toPlainString() + "万";
    }

    /** Non-negative whole number that Integer.valueOf reads (callers parse it right after). */
    public static boolean isNumber(String text) {
        // Ten digits at most keeps Long.parseLong in range, and the bound rejects 2147483648 to
        // 9999999999. Signs, spaces, decimals and the empty string all fail.
        return text != null && text.matches("\\d{1,10}") && Long.parseLong(text) <= Integer.MAX_VALUE;
    }

    /** Password rule: letters and digits only, at least one of each. */
    public static boolean ispsd(String psd) {
        // The two lookaheads require a digit and a letter anywhere in the string, and the main
        // class allows nothing else. "abc123" passes; "abcdef" and "abc_12" fail. No length is
        // checked here.
        return psd != null && psd.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]+");
    }

    /** Account rule: lowercase letters and digits only, at least one of each. */
    public static boolean containsDigitAndLowercase(String account) {
        // Upper-case letters fail the main class, so "Abc1" is rejected.
        return account != null && account.matches("(?=.*\\d)(?=.*[a-z])[a-z\\d]+");
    }

    /** "65" gives "A". */
    public static String asciiToString(String code) {
        // code is a decimal code unit with surrounding spaces trimmed. Non-numeric text throws
        // NumberFormatException, and the char cast keeps only the low 16 bits.
        return String.valueOf((char) Integer.parseInt(code.trim()));
    }

    /** Byte index of an int, 0 the lowest: (0x1234, 0) gives 0x34. */
    public static int getBitByHexInt(int value, int index) {
        // An arithmetic shift followed by a mask keeps every result in 0..255, even for negative
        // values: (-1, 3) gives 255.
        return (value >> (8 * index)) & 0xFF;
    }

    /** Little-endian bytes to an int, the inverse of getBitByHexInt. */
    public static int getIntByHexInts(int[] bytes) {
        int v = 0;
        // Each entry is masked to one byte and shifted into place: {0x34, 0x12} gives 0x1234. Only
        // four entries fit an int.
        for (int i = 0; i < bytes.length; i++) v |= (bytes[i] & 0xFF) << (8 * i);
        return v;
    }

    public static int[] hexToRgb(int color) {
        // The alpha byte is ignored: 0xFF336699 gives {51, 102, 153}.
        return new int[]{(color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF};
    }

    public static int rgbToInt(int r, int g, int b) {
        // Each channel is masked to 0..255 so one cannot spill into the next. The top byte of the
        // result is 0: (51, 102, 153) gives 0x336699.
        return ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF);
    }

    /** Last four characters of the phone, used after the default nickname. */
    public static String cutNickName(String phone) {
        if (phone == null) return "";
        // Texts of four characters or fewer come back whole; "12345678" gives "5678".
        return phone.length() > 4 ? phone.substring(phone.length() - 4) : phone;
    }

    /* ------------------------------- business rules ------------------------------- */

    /** Order state: 1 unpaid (or expired), 2 paid, 3 refund requested, 4 refunded, 5 to review, 6 done. */
    private static int orderState(String payTime, String requestRefundTime, String refundTime, String finishTime, String commentTime) {
        // The checks run from the latest stage backwards, so a refunded order is 4 even though it
        // also has a payTime. Example: payTime and finishTime set with an empty commentTime gives
        // 5.
        if (!TextUtils.isEmpty(refundTime)) return 4;
        if (!TextUtils.isEmpty(requestRefundTime)) return 3;
        if (TextUtils.isEmpty(payTime)) return 1;
        if (!TextUtils.isEmpty(finishTime)) return TextUtils.isEmpty(commentTime) ? 5 : 6;
        return 2;
    }

    public static int getOrderState(GetOrderBean o) {
        return orderState(o.payTime, o.requestRefundTime, o.refundTime, o.finishTime, o.commentTime);
    }

    public static int getCampaignOrderState(CampaignOrderBean o) {
        // Campaign orders pass no refund request, so state 3 cannot occur for them.
        return orderState(o.payTime, null, o.refundTime, o.finishTime, o.commentTime);
    }

    public static int getUnionOrderState(UnionOrderBean o) {
        return orderState(o.payTime, o.requestRefundTime, o.refundTime, o.finishTime, o.commentTime);
    }

    /** Payment way 0 offline, 1 Alipay, 2 WeChat. */
    public static String getPayWay(Context context, int payment) {
        // Any other payment code gives an empty string.
        switch (payment) {
            case 0:
                return "线下支付";
            case 1:
                return "支付宝";
            case 2:
                return "微信支付";
            default:
                return "";
        }
    }

    /** Duration for the index of the coupon time dialog {1, 30, 90, 180, 360 days}. */
    public static int getCouponDate(int index) {
        // Out-of-range indexes clamp to the ends: -1 gives 1 day and 9 gives 360.
        return COUPON_DAYS[Math.max(0, Math.min(index, COUPON_DAYS.length - 1))];
    }

    /** Index of a duration in the coupon time dialog. */
    public static int getCouponDateOpt(int days) {
        // A duration not in the list selects index 0, the 1-day entry.
        for (int i = 0; i < COUPON_DAYS.length; i++) if (COUPON_DAYS[i] == days) return i;
        return 0;
    }

    /** Dialog index 0 (优惠券) and 1 (会员卡) to coupon types 1 and 2. */
    public static int getCouponType(int index) {
        // No range check, so index 2 would give type 3.
        return index + 1;
    }

    public static String getSex(Integer sex) {
        // null, and any code other than 0 or 1, gives an empty string.
        if (sex == null) return "";
        return sex == 0 ? "女" : sex == 1 ? "男" : "";
    }

    public static String getFightTypeName(int fightTypeId) {
        // Ids 6 to 9, and every id not listed, give an empty string.
        switch (fightTypeId) {
            case 1:
                return ValueBean.FIGHT_TYPE_1;
            case 2:
                return ValueBean.FIGHT_TYPE_2;
            case 3:
                return ValueBean.FIGHT_TYPE_3;
            case 4:
                return ValueBean.FIGHT_TYPE_4;
            case 5:
                return ValueBean.FIGHT_TYPE_5;
            case 10:
                return ValueBean.FIGHT_TYPE_10;
            case 11:
                return ValueBean.FIGHT_TYPE_11;
            default:
                return "";
        }
    }

    /** Rule text of a campaign schedule: all, none, w:0,2 (weekdays from Monday) or d:start,stop. */
    public static String getScheduleRule(String rule) {
        // Example: "w:0,4,9" gives "周一,周五", because 9 is outside the week and is skipped.
        if (TextUtils.isEmpty(rule)) return "";
        if (rule.equals("all")) return "全部开启";
        if (rule.equals("none")) return "全部关闭";
        if (rule.startsWith("w:")) {
            String[] week = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
            StringBuilder sb = new StringBuilder();
            for (String d : rule.substring(2).split(",")) {
                // Entries other than a single digit 0 to 6, including ones with spaces, are
                // skipped. A comma is added only between days that are kept.
                if (d.matches("[0-6]")) sb.append(sb.length() > 0 ? "," : "").append(week[Integer.parseInt(d)]);
            }
            return sb.toString();
        }
        // replace changes every comma, not only the first, so extra parts each gain their own 至.
        if (rule.startsWith("d:")) return rule.substring(2).replace(",", " 至 ");
        return rule;
    }

    public static CampaignScheduleBean getCampaignMaxCurNum(List<CampaignScheduleBean> list) {
        CampaignScheduleBean max = null;
        // Strict > means the first of equal counts wins; an empty list returns null.
        for (CampaignScheduleBean b : list) if (max == null || b.curNum > max.curNum) max = b;
        return max;
    }

    public static CampaignScheduleBean getCampaignMinUnitPrice(List<CampaignScheduleBean> list) {
        CampaignScheduleBean min = null;
        // Strict < means the first of equal prices wins; an empty list returns null.
        for (CampaignScheduleBean b : list) if (min == null || b.unitPrice < min.unitPrice) min = b;
        return min;
    }

    /** Gradient of the campaign buy button, theme colours when enabled, grey otherwise. */
    public static int[] getCampaignBtnColor(Context context, boolean enabled) {
        // When disabled, both ends use the same grey, so the gradient is flat.
        int start = ContextCompat.getColor(context, enabled ? R.color.colorTheme : R.color.colorNewText3);
        int end = ContextCompat.getColor(context, enabled ? R.color.colorPrimary : R.color.colorNewText3);
        return new int[]{start, end};
    }

    /** Clock direction (1-12, 12 up) of a hit from the centre; 0 within a tenth of the smaller half-size. */
    public static int calculateScoreDirection(int x, int y, int centerX, int centerY) {
        // dy is flipped because screen y grows downwards, so a hit above the centre has a positive
        // dy.
        double dx = x - centerX, dy = centerY - y;
        // The dead-zone radius comes from the smaller of centerX and centerY: a centre at (500,
        // 400) gives 40 px.
        if (Math.hypot(dx, dy) <= Math.min(centerX, centerY) / 10.0) return 0;
        // atan2(dx, dy), with x first, measures clockwise from straight up, so a hit right of
        // centre is 90°.
        double deg = Math.toDegrees(Math.atan2(dx, dy));
        // Each hour spans 30°, rounded to the nearest. 90° gives 3; 15° gives round(0.5) = 1; 350°
        // gives round(11.67) = 12, and % 12 makes that 0, which becomes 12 on the next line.
        int hour = (int) Math.round((deg < 0 ? deg + 360 : deg) / 30) % 12;
        return hour == 0 ? 12 : hour;
    }

    /** BLE name prefix R- is the red team, B- the blue team. */
    public static String groupByBlueTooth(String bleName) {
        // The prefix check is case-sensitive, so "r-01" gives an empty string.
        if (bleName == null) return "";
        if (bleName.startsWith("R-")) return "红队";
        if (bleName.startsWith("B-")) return "蓝队";
        return "";
    }

    /** Armour modules advertise as R-… (red) or B-… (blue). */
    public static boolean isLegalBle(String bleName) {
        // length > 2 rejects a bare "R-" or "B-" with nothing after the prefix.
        return bleName != null && bleName.length() > 2 && (bleName.startsWith("R-") || bleName.startsWith("B-"));
    }

    /** Ammunition boxes advertise as A-…. */
    public static boolean isLegalAmmunitionBle(String bleName) {
        return bleName != null && bleName.length() > 2 && bleName.startsWith("A-");
    }

    /** True when the key is blank or already in the history, so the caller does not add it. */
    public static boolean addSearchKey(List<String> history, String key) {
        // contains is exact, so the same word with different spacing counts as new. key must not
        // be null.
        return key.trim().isEmpty() || history.contains(key);
    }

    /* ------------------------------- levels ------------------------------- */

    /** Level strings carry their number ("LV5 士官"); the number is the key of the level-image maps. */
    public static String cutLevel(String level) {
        // Takes the first run of digits, and parsing drops leading zeros: "LV05" gives "5". Text
        // without digits gives "".
        if (level == null) return "";
        Matcher m = Pattern.compile("\\d+").matcher(level);
        return m.find() ? String.valueOf(Integer.parseInt(m.group())) : "";
    }

    public static Map<String, Integer> getUserLevelImg() {
        if (userLevelImg == null) {
            // Position i in the array is level i + 1, so the order here is the level order.
            int[] img = {R.mipmap.level_1, R.mipmap.level_2, R.mipmap.level_3, R.mipmap.level_4, R.mipmap.level_5,
                    R.mipmap.level_6, R.mipmap.level_7, R.mipmap.level_8, R.mipmap.level_9, R.mipmap.level_10,
                    R.mipmap.level_11, R.mipmap.level_12, R.mipmap.level_13, R.mipmap.level_14, R.mipmap.level_15};
            userLevelImg = levelMap(img);
        }
        return userLevelImg;
    }

    public static Map<String, Integer> getRefereeLevelImg() {
        if (refereeLevelImg == null) {
            refereeLevelImg = levelMap(new int[]{R.mipmap.referee_level_1, R.mipmap.referee_level_2,
                    R.mipmap.referee_level_3, R.mipmap.referee_level_4, R.mipmap.referee_level_5});
        }
        return refereeLevelImg;
    }

    private static Map<String, Integer> levelMap(int[] img) {
        Map<String, Integer> map = new HashMap<>();
        // Keys are "1" upwards, the same form cutLevel returns.
        for (int i = 0; i < img.length; i++) map.put(String.valueOf(i + 1), img[i]);
        return map;
    }

    /** User level badge; unknown levels show the first one. */
    public static int getLevelImg(String level) {
        // Level 0, levels above 15 and levels with no number all miss the map and fall back to
        // level_1.
        Integer img = getUserLevelImg().get(cutLevel(level));
        return img != null ? img : R.mipmap.level_1;
    }

    /* ------------------------------- voice ------------------------------- */

    public static int getVoiceId(String word) {
        // Unknown words give 0, which is never a valid resource id. A null word throws
        // NullPointerException from the string switch.
        switch (word) {
            case "用时":
                return R.raw.voice_yongshi;
            case "秒":
                return R.raw.voice_miao;
            case "命中":
                return R.raw.voice_mingzhong;
            case "个目标":
                return R.raw.voice_gemubiao;
            case "总分数":
                return R.raw.voice_zongfenshu;
            case "分":
                return R.raw.voice_fen;
            case "成绩评定":
                return R.raw.voice_chengjipingding;
            case "优秀":
                return R.raw.voice_youxiu;
            case "良好":
                return R.raw.voice_lianghao;
            case "中等":
                return R.raw.voice_zhongdeng;
            case "及格":
                return R.raw.voice_jige;
            case "不及格":
                return R.raw.voice_bujige;
            default:
                return 0;
        }
    }

    private static int digitVoice(int d) {
        // d must be 0 to 9; the array is rebuilt on every call.
        int[] ids = {R.raw.score_0, R.raw.score_1, R.raw.score_2, R.raw.score_3, R.raw.score_4,
                R.raw.score_5, R.raw.score_6, R.raw.score_7, R.raw.score_8, R.raw.score_9};
        return ids[d];
    }

    /** Speaks the number digit by digit: 25 adds score_2, score_5. */
    public static void addNumberVoice(List<Integer> voices, int number) {
        // A minus sign is neither a digit nor a point, so -5 adds only score_5.
        addNumberWithDecVoice(voices, String.valueOf(number));
    }

    /** Digits as score_N and the point as score_dian: "12.5" adds score_1, score_2, score_dian, score_5. */
    public static void addNumberWithDecVoice(List<Integer> voices, String number) {
        if (number == null) return;
        // Any character other than a digit or '.', such as a sign, comma or space, adds nothing.
        for (char c : number.toCharArray()) {
            if (c >= '0' && c <= '9') voices.add(digitVoice(c - '0'));
            else if (c == '.') voices.add(R.raw.score_dian);
        }
    }

    /* ------------------------------- scan messages ------------------------------- */

    public static boolean isHttpScan(String msg) {
        return msg != null && (msg.startsWith("http://") || msg.startsWith("https://"));
    }

    /**
     * Reads a scan link: ?atmdRoomId=N is a room (Long), ?r=referee&c=club a referee, otherwise
     * scan_type names the type and the other query keys are the fields of its bean.
     */
    public static BaseQRcodeBean analyzeScanMsg(String msg) {
        BaseQRcodeBean bean = new BaseQRcodeBean();
        // Opaque URIs such as "mailto:x" have no query to read, so the bean comes back with null
        // scanType and data.
        Uri uri = Uri.parse(msg);
        if (uri.isOpaque()) return bean;
        // The room key is checked before the referee key, so a link carrying both is read as a
        // room.
        String room = uri.getQueryParameter("atmdRoomId");
        String referee = uri.getQueryParameter("r");
        try {
            if (room != null) {
                bean.scanType = ValueBean.QRCODE_AI_MD_ROOM;
                // A non-numeric room id throws NumberFormatException, which the catch below turns
                // into an unrecognised bean.
                bean.data = Long.parseLong(room);
            } else if (referee != null) {
                bean.scanType = ValueBean.QRCODE_REFEREE_ID;
                String club = uri.getQueryParameter("c");
                // An empty or absent c becomes club 0, while r must parse as an int.
                bean.data = new FastFightQRcodeBean(TextUtils.isEmpty(club) ? 0 : Integer.parseInt(club), Integer.parseInt(referee));
            } else {
                // An unknown or absent type leaves data null while scanType keeps the text it
                // read.
                bean.scanType = uri.getQueryParameter(ValueBean.SCAN_TYPE);
                Class<?> type = scanDataType(bean.scanType);
                if (type != null) {
                    JsonObject json = new JsonObject();
                    // Every query parameter, scan_type included, becomes a string property. Gson
                    // converts each to its field's type, and text that does not fit a numeric
                    // field throws a RuntimeException that is caught below.
                    for (String key : uri.getQueryParameterNames()) json.addProperty(key, uri.getQueryParameter(key));
                    bean.data = new Gson().fromJson(json, type);
                }
            }
        } catch (RuntimeException e) {
            // Any parse failure resets both fields, so callers see a single "unrecognised" result.
            bean.scanType = null;
            bean.data = null;
        }
        return bean;
    }

    private static Class<?> scanDataType(String scanType) {
        // Several scan types share one bean class; the bean's fields are filled from the link's
        // query keys.
        if (scanType == null) return null;
        switch (scanType) {
            case "ble_name":
            case "fight_armor":
            case "fight_helmet":
                return BleQRcodeBean.class;
            case "fight_hp":
                return HpQRcodeBean.class;
            case "fight_revive":
                return ReviveQRcodeBean.class;
            case "goods_code":
                return OrderQRcodeBean.class;
            case "login_web":
            case "login_target_web":
                return WebQRcodeBean.class;
            case "code_vip":
            case "sub_code_vip":
            case "channel_vip":
            case "channel_vip_list":
                return VipQRcodeBean.class;
            case "club_id":
                return ClubFightQRcodeBean.class;
            case "target_list":
                return ClubTargetBean.class;
            case "event":
                return EventQRcodeBean.class;
            default:
                return null;
        }
    }

    /** QR content of a goods order pickup code, read back by analyzeScanMsg as goods_code. */
    public static String getOrderCode(int orderId, String code) {
        // code is percent-encoded so that & or = inside it cannot split the query: code "a&b" with
        // order 12 ends in "&goodsOrder=12&code=a%26b".
        return HttpTask.HTTP_URL + "/wx?" + ValueBean.SCAN_TYPE + "=" + ValueBean.QRCODE_GOODS_CODE
                + "&goodsOrder=" + orderId + "&code=" + Uri.encode(code);
    }

    /** Downloads the image and decodes a QR code in it; the listener is called on the main thread. */
    public static void getQRcode(Context context, String imagePath, NotifyQRimageListener listener) {
        // The load is bound to the application context, so stopping the calling screen does not
        // cancel it.
        Context app = context.getApplicationContext();
        // submit().get() blocks until the file is ready, and Glide refuses that call on the main
        // thread, so the work runs on its own thread and posts back.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String result = null;
            try {
                // Glide fetches the image into its cache and hands back a local file that the
                // decoder can read by path.
                File file = Glide.with(app).asFile().load(ImageVideoUtils.getMediaPath(imagePath)).submit().get();
                // A null or empty result, or any exception here, ends in onFailure.
                result = CodeUtils.parseCode(file.getAbsolutePath());
            } catch (Exception e) {
                DLog("getQRcode", e.toString());
            }
            // Copied into an effectively final local so the posted lambda can capture it.
            String text = result;
            handler.post(() -> {
                if (TextUtils.isEmpty(text)) listener.onFailure("未识别到二维码");
                else listener.onSuccess(text);
            });
        }).start();
    }

    /* ------------------------------- lists ------------------------------- */

    /** Replaces target with a deep copy of source, so selection flags stay independent. */
    public static void copyArticleCategoryList(List<ArticleCategoryBean> target, List<ArticleCategoryBean> source) {
        // target is cleared first, so a null source leaves it empty. target and source must not be
        // the same list, or clear would empty both.
        target.clear();
        if (source == null) return;
        for (ArticleCategoryBean s : source) {
            // Every group and category is a new object, so changing isSelect on the copy leaves
            // the source untouched. A group with a null category list gets an empty one.
            ArticleCategoryBean group = new ArticleCategoryBean();
            group.name = s.name;
            group.category = new ArrayList<>();
            if (s.category != null) {
                for (ArticleCategoryMsgBean c : s.category) {
                    ArticleCategoryMsgBean copy = new ArticleCategoryMsgBean();
                    copy.id = c.id;
                    copy.name = c.name;
                    copy.photo = c.photo;
                    copy.isSelect = c.isSelect;
                    copy.review = c.review;
                    group.category.add(copy);
                }
            }
            target.add(group);
        }
    }

    /** Orders each group's categories by id. */
    public static void getArticleCategorySort(List<ArticleCategoryBean> list) {
        for (ArticleCategoryBean group : list) {
            // Groups without a category list are skipped, and equal ids keep their order because
            // Collections.sort is stable.
            if (group.category != null) Collections.sort(group.category, (a, b) -> Integer.compare(a.id, b.id));
        }
    }

    /** Media in content order: by the number ending the name (image0, video1 …). */
    public static ArrayList<Media> getMediaSort(List<Media> list) {
        // Sorts a copy, so the caller's list keeps its order; null gives an empty list.
        ArrayList<Media> sorted = list == null ? new ArrayList<>() : new ArrayList<>(list);
        // Only the number counts, not the kind: video1, image0, image2 sort to image0, video1,
        // image2.
        Collections.sort(sorted, (a, b) -> Integer.compare(nameIndex(a.name), nameIndex(b.name)));
        return sorted;
    }

    private static int nameIndex(String name) {
        Matcher m = Pattern.compile("(\\d+)$").matcher(name == null ? "" : name);
        // A name without a trailing number sorts last, with MAX_VALUE, keeping its place among
        // other such names.
        return m.find() ? Integer.parseInt(m.group(1)) : Integer.MAX_VALUE;
    }

    /** Shots of all devices in time order. */
    public static List<MDScoreResultAllBean> getMDScoreResultAllBeanSort(List<MDScoreResultAllBean> list) {
        // Sorts the given list in place and returns that same list; equal times keep their order.
        Collections.sort(list, (a, b) -> Long.compare(a.score.time, b.score.time));
        return list;
    }

    /** Share targets in ShareUtils.shareList order, plus the in-app community when asked. */
    public static List<ShareListBean> getShareList(boolean isNeedQzq) {
        // The optional entry is added last, so the first five positions are the same with or
        // without it.
        List<ShareListBean> list = new ArrayList<>();
        list.add(new ShareListBean("微信", R.mipmap.share_wechat));
        list.add(new ShareListBean("朋友圈", R.mipmap.share_wechat_circle));
        list.add(new ShareListBean("微信收藏", R.mipmap.share_wechat_favorite));
        list.add(new ShareListBean("QQ", R.mipmap.qq_img));
        list.add(new ShareListBean("QQ空间", R.mipmap.share_qzone));
        if (isNeedQzq) list.add(new ShareListBean("抢战圈", R.mipmap.share_qzq));
        return list;
    }

    /* ------------------------------- media picking ------------------------------- */

    /** Picked files to upload entries named image0/gif0/video0 by kind. */
    public static List<Media> localMediaToMedia(List<LocalMedia> locals) {
        List<Media> list = new ArrayList<>();
        // One counter per kind, so a mixed pick gives image0, video0, image1 rather than a single
        // shared sequence.
        int image = 0, gif = 0, video = 0;
        for (LocalMedia m : locals) {
            Media media = new Media();
            // path takes the first non-empty of getCutPath, getAndroidQToPath (Android Q and later
            // only) and getPath. uriPath always keeps getPath, so the source stays known whatever
            // path points to.
            if (!TextUtils.isEmpty(m.getCutPath())) media.path = m.getCutPath();
            else if (SdkVersionUtils.checkedAndroid_Q() && !TextUtils.isEmpty(m.getAndroidQToPath())) media.path = m.getAndroidQToPath();
            else media.path = m.getPath();
            media.uriPath = m.getPath();
            media.mimeType = m.getMimeType();
            media.fileSize = m.getSize();
            media.videoDuration = m.getDuration();
            // Classified by the MIME string: videos first, then GIFs. Every other type is labelled
            // image/jpeg.
            if (PictureMimeType.getMimeType(m.getMimeType()) == PictureConfig.TYPE_VIDEO) {
                media.mime = "video/mp4";
                // Post-increment, so the first video is named video0.
                media.name = "video" + video++;
            } else if (PictureMimeType.isGif(m.getMimeType())) {
                media.mime = "image/gif";
                media.name = "gif" + gif++;
            } else {
                media.mime = "image/jpeg";
                media.name = "image" + image++;
            }
            list.add(media);
        }
        return list;
    }

    /**
     * Opens the picker for images or videos (PictureMimeType), single or multiple, up to maxNum.
     * A result below minNum counts as cancelled; GIFs are dropped unless allowed. The picker
     * returns whole images (cutPath), so enableCrop needs no extra step, and it starts without
     * the previous selection, which callers replace with the result.
     */
    public static void getPictureConfig(Context context, int mimeType, int selectionMode, int maxNum, int minNum,
                                        boolean enableCrop, boolean isGif, List<LocalMedia> selected,
                                        OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.openGallery(context, mimeType, selectionMode, maxNum, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // GIFs are dropped after picking when not allowed, so the count checked next can
                // be lower than the number the user chose.
                List<LocalMedia> list = new ArrayList<>();
                for (LocalMedia m : result) if (isGif || !PictureMimeType.isGif(m.getMimeType())) list.add(m);
                // A minNum below 1 is raised to 1, so an empty result, including one where every
                // pick was a GIF, reaches the caller as onCancel.
                if (list.size() < Math.max(minNum, 1)) listener.onCancel();
                else listener.onResult(list);
            }

            @Override
            public void onCancel() {
                // A cancel in the picker passes straight to the caller.
                listener.onCancel();
            }
        });
    }

    /** Video picker for fight recordings, maxNum to pick and at least minNum. */
    public static void getRefereeVideoConfig(Context context, int maxNum, int minNum, ArrayList<LocalMedia> selected,
                                             OnResultCallbackListener<LocalMedia> listener) {
        // A maxNum above 1 opens multiple choice, and 1 or less opens single choice. Cropping and
        // GIFs are off for videos.
        getPictureConfig(context, PictureMimeType.ofVideo(), maxNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE,
                maxNum, minNum, false, false, selected, listener);
    }

    /** Full-screen preview of picked images from position. */
    public static void previewLocalImg(Context context, int position, List<LocalMedia> medias) {
        // Paths come from localMediaToMedia, so the preview shows the same files an upload would
        // use. context must be an Activity, or the cast throws ClassCastException.
        ArrayList<String> paths = new ArrayList<>();
        for (Media m : localMediaToMedia(medias)) paths.add(m.path);
        ImageDetailActivity.startActivity((Activity) context, position, paths, false);
    }

    /** Plays a local video in the device's player through MyFileProvider. */
    public static void previewLocalVideo(Context context, String path) {
        // content: URIs are used as they are. File paths go through FileProvider, which throws
        // IllegalArgumentException for a file outside the provider's configured paths.
        Uri uri = path.startsWith("content:") ? Uri.parse(path)
                : FileProvider.getUriForFile(context, DownloadUtils.AUTHORITY, new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        // The read grant lets the receiving player open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no app able to play video, a toast is shown instead of a crash.
            MyToast.showText(context, "没有可播放视频的应用");
        }
    }

    /** Copies a content Uri into the app cache (sub folder dir, under the last part of its display name) and returns the file path, "" on failure. */
    public static String copyFileToAndroidQ(Context context, Uri uri, String dir) {
        String name = null;
        // Only the display-name column is read. A failing query is ignored, and the name then
        // falls back below.
        try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst()) name = c.getString(0);
        } catch (RuntimeException ignored) {
        }
        // getName keeps only the last path segment, so a display name of "a/b.jpg" is stored as
        // "b.jpg" inside the folder.
        if (name != null) name = new File(name).getName();
        // With no usable name, the current milliseconds are used as the name, with no extension.
        if (TextUtils.isEmpty(name)) name = System.currentTimeMillis() + "";
        File folder = new File(context.getCacheDir(), dir == null ? "" : dir);
        // The result of mkdirs is not checked; if the folder is missing, opening the output throws
        // an IOException and the method returns "".
        folder.mkdirs();
        // A second copy with the same display name in the same folder overwrites the first.
        File file = new File(folder, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // Both streams are already open here, so a null input leaves an empty output file
            // behind.
            if (in == null) return "";
            byte[] buf = new byte[8192];
            // read(buf) blocks for at least one byte or returns -1, so the > 0 test stops only at
            // the end of the stream.
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }

    public static String getInputStreamString(InputStream in) {
        // The try block also closes the stream passed in, so callers cannot reuse it. Bytes are
        // decoded as UTF-8, and an IOException gives "".
        try (InputStream is = in; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buf = new byte[8192];
            // The same read loop as in copyFileToAndroidQ; the loop ends only at the end of the
            // stream.
            int n;
            while ((n = is.read(buf)) > 0) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /* ------------------------------- images ------------------------------- */

    public static void setAvatar(Context context, String url, ImageView view) {
        // Circle crop, with the default avatar shown while loading and when loading fails.
        Glide.with(context).load(ImageVideoUtils.getMediaPath(url))
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.ic_avator).error(R.mipmap.ic_avator))
                .into(view);
    }

    /** Avatar for views that shape themselves. */
    public static void setAvatarNew(Context context, String url, ImageView view) {
        // centerCrop without a circle, for views that clip their own shape.
        Glide.with(context).load(ImageVideoUtils.getMediaPath(url))
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_user_default).error(R.mipmap.ic_user_default))
                .into(view);
    }

    public static void setImageSquare(Context context, String url, ImageView view) {
        setImageWithErrorEmpty(context, url, view, R.mipmap.load_default_s, R.mipmap.load_empty_s);
    }

    public static void setImageWithErrorEmpty(Context context, String url, ImageView view, int placeholderRes, int errorRes) {
        // fallback is shown when the loaded model is null and error when loading fails; here both
        // show errorRes.
        Glide.with(context).load(ImageVideoUtils.getMediaPath(url))
                .apply(new RequestOptions().centerCrop().placeholder(placeholderRes).error(errorRes).fallback(errorRes))
                .into(view);
    }

    public static void setImageCircle(Context context, String url, ImageView view, int defRes) {
        Glide.with(context).load(ImageVideoUtils.getMediaPath(url))
                .apply(RequestOptions.circleCropTransform().placeholder(defRes).error(defRes).fallback(defRes))
                .into(view);
    }

    /** Map photos keep their whole picture. */
    public static void setImageMap(Context context, String url, ImageView view) {
        // fitCenter keeps the whole picture inside the view, leaving empty bands instead of
        // cropping.
        Glide.with(context).load(ImageVideoUtils.getMediaPath(url))
                .apply(new RequestOptions().fitCenter().placeholder(R.mipmap.load_default_r).error(R.mipmap.load_empty_r))
                .into(view);
    }

    public static void setImageBlur(Context context, String url, ImageView view, int defRes) {
        // defRes is shown first and stays if loading fails, because this target does nothing on
        // failure.
        view.setImageResource(defRes);
        Glide.with(context).asBitmap().load(ImageVideoUtils.getMediaPath(url)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Only the blurred copy reaches the view.
                view.setImageBitmap(blur(resource));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** Blurred bitmap as the view's background. */
    public static void setImageBlur(Context context, Bitmap bitmap, View view) {
        // Set as the background, so the blurred bitmap is stretched to the view's bounds.
        view.setBackground(new BitmapDrawable(context.getResources(), blur(bitmap)));
    }

    /** Blur by shrinking to an eighth and scaling back with filtering. */
    private static Bitmap blur(Bitmap src) {
        // Each side is at least 1 px, because createScaledBitmap rejects a zero size. A 1080 × 720
        // source goes down to 135 × 90 and back up.
        int w = Math.max(src.getWidth() / 8, 1), h = Math.max(src.getHeight() / 8, 1);
        // Filtering on both passes blends neighbouring pixels; the source bitmap itself is left
        // unchanged.
        return Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(src, w, h, true), src.getWidth(), src.getHeight(), true);
    }

    public static Bitmap changeBitmapSize(Bitmap bitmap, int width, int height) {
        // Sizes below 1 are raised to 1.
        return Bitmap.createScaledBitmap(bitmap, Math.max(width, 1), Math.max(height, 1), true);
    }

    public static Bitmap getBitmap(Context context, int resId) {
        // decodeResource returns null when the resource cannot be decoded as a bitmap, such as a
        // vector drawable.
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /** Snapshot of a laid-out view. */
    public static Bitmap createBitmap(View view) {
        // A view that has not been laid out yet has size 0, which gives a blank 1 × 1 bitmap
        // instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves the image into the gallery. */
    public static void downloadImg(Context context, String url) {
        // The load is bound to the application context, so it still completes and shows its toast
        // after the calling screen closes.
        Context app = context.getApplicationContext();
        Glide.with(app).asBitmap().load(ImageVideoUtils.getMediaPath(url)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // insertImage returns the new item's URI string, or null on failure, and that
                // result picks the toast text. The title carries the current milliseconds.
                String saved = MediaStore.Images.Media.insertImage(app.getContentResolver(), resource, "mirozo_" + System.currentTimeMillis(), null);
                MyToast.showText(app, saved != null ? "已保存到相册" : "保存失败");
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed download shows the same text as a failed insert.
                MyToast.showText(app, "保存失败");
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static Typeface getTypeface(Context context) {
        // Read from assets once; if the file is missing, createFromAsset throws on that first
        // call.
        if (typeface == null) typeface = Typeface.createFromAsset(context.getAssets(), "fonts/title.ttf");
        return typeface;
    }

    public static Typeface getTypeface1(Context context) {
        // A separate cache, so the two fonts never replace each other.
        if (noticeTypeface == null) noticeTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/notice.ttf");
        return noticeTypeface;
    }

    /* ------------------------------- empty views ------------------------------- */

    public static View getEmptyView(Context context, int strRes, int imgRes) {
        // Transparent by default. All three shorter overloads end in the five-argument form below.
        return getEmptyView(context, context.getString(strRes), imgRes, R.color.transparent);
    }

    public static View getEmptyView(Context context, int strRes, int imgRes, int bgColorRes) {
        return getEmptyView(context, context.getString(strRes), imgRes, bgColorRes);
    }

    public static View getEmptyView(Context context, String text, int imgRes, int bgColorRes) {
        // Text colour 0 keeps the layout's own text colour.
        return getEmptyView(context, text, 0, imgRes, bgColorRes);
    }

    /** Centred image (0 = none) and text over a background colour; textColorRes 0 keeps the layout colour. */
    public static View getEmptyView(Context context, String text, int textColorRes, int imgRes, int bgColorRes) {
        ViewMatchEmptyBinding b = ViewMatchEmptyBinding.inflate(LayoutInflater.from(context));
        b.emptyLayout.setGravity(Gravity.CENTER);
        // bgColorRes is a colour resource id and is resolved here, so a raw colour value would
        // fail the lookup.
        b.emptyLayout.setBackgroundColor(ContextCompat.getColor(context, bgColorRes));
        setImage(b.emptyImg, imgRes);
        b.emptyText.setText(text);
        if (textColorRes != 0) b.emptyText.setTextColor(ContextCompat.getColor(context, textColorRes));
        return b.getRoot();
    }

    private static void setImage(ImageView view, int imgRes) {
        // GONE rather than INVISIBLE, so the image takes no space and the text moves up into its
        // place.
        if (imgRes == 0) view.setVisibility(View.GONE);
        else view.setImageResource(imgRes);
    }

    /** The common design-unit empty view of lists. */
    public static View getMMDefaultEmptyView(Context context, String text) {
        // All values are design units. On a 720 px short side, the 856 × 572 image becomes 856 ×
        // 720 / 1080 ≈ 570 by 381 px.
        return getMMEmptyView(context, R.color.transparent, 150, 150, R.mipmap.empty_new_img, 856, 572, 155, text, R.color.si_TextColor5, 45);
    }

    /** Empty view sized in design units: paddings, image size, gap above the text and text size. */
    public static View getMMEmptyView(Context context, int bgColorRes, int paddingTop, int paddingBottom, int imgRes,
                                      int imgWidth, int imgHeight, int textMarginTop, String text, int textColorRes, int textSize) {
        Resources res = context.getResources();
        ViewMmEmptyBinding b = ViewMmEmptyBinding.inflate(LayoutInflater.from(context));
        b.emptyLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        b.emptyLayout.setBackgroundColor(ContextCompat.getColor(context, bgColorRes));
        // mm2px returns a float, and the int cast drops fractions of a pixel.
        b.emptyLayout.setPadding(0, (int) mm2px(res, paddingTop), 0, (int) mm2px(res, paddingBottom));
        // Replaces the image's layout params, so a size set in the layout file no longer applies.
        b.emptyImg.setLayoutParams(new LinearLayout.LayoutParams((int) mm2px(res, imgWidth), (int) mm2px(res, imgHeight)));
        setImage(b.emptyImg, imgRes);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) mm2px(res, textMarginTop);
        b.emptyText.setLayoutParams(lp);
        b.emptyText.setText(text);
        b.emptyText.setTextColor(ContextCompat.getColor(context, textColorRes));
        // Pixels from design units: 45 on a 1080 px side is 45 px, unaffected by the user's font
        // scale.
        b.emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mm2px(res, textSize));
        return b.getRoot();
    }

    /** Full-width, content-high empty view for footers; an empty text is hidden. */
    public static View getWrapEmptyView(Context context, String text, int imgRes, int bgColorRes) {
        ViewWrapEmptyBinding b = ViewWrapEmptyBinding.inflate(LayoutInflater.from(context));
        // A root inflated without a parent has no layout params; setting them here lets it fill
        // the width when it is added as a footer.
        b.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        b.emptyLayout.setGravity(Gravity.CENTER);
        b.emptyLayout.setBackgroundColor(ContextCompat.getColor(context, bgColorRes));
        setImage(b.emptyImg, imgRes);
        b.emptyText.setText(text);
        // An empty text is GONE, so an image-only footer takes no extra height.
        b.emptyText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return b.getRoot();
    }

    /** Text-only empty view for horizontal lists; color is a colour value, textSize in sp. */
    public static View getHorizontalEmptyView(Context context, String text, int color, int textSize) {
        ViewHorizontalEmptyBinding b = ViewHorizontalEmptyBinding.inflate(LayoutInflater.from(context));
        b.emptyLayout.setGravity(Gravity.CENTER);
        b.emptyText.setText(text);
        // color is an ARGB value, not a resource id, unlike the other empty views.
        b.emptyText.setTextColor(color);
        b.emptyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return b.getRoot();
    }

    /* ------------------------------- sizes and layout ------------------------------- */

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.625 is 26.25 + 0.5, which gives 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font-size setting, so the same sp gives more pixels
        // when larger text is chosen.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** Design units (1080 across the short screen side) to pixels. */
    public static float mm2px(Resources res, float mm) {
        DisplayMetrics dm = res.getDisplayMetrics();
        // Uses the smaller display side, so portrait and landscape agree. 540 units is 540 px on a
        // 1080-wide screen and 360 px on a 720-wide one.
        return mm * Math.min(dm.widthPixels, dm.heightPixels) / 1080f;
    }

    /** Design units against the given screen side; negative values (MATCH/WRAP) pass unchanged. */
    private static int scale(int screen, int value) {
        // Integer arithmetic, multiplying first to keep precision: 100 units on a 720 px side is
        // 72,000 / 1080 = 66. MATCH_PARENT, WRAP_CONTENT and any other negative value pass
        // unchanged.
        return value < 0 ? value : value * screen / 1080;
    }

    private static ViewGroup.MarginLayoutParams marginParams(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Existing margin params are reused so their other fields stay. Otherwise the current
        // params are wrapped, copying width and height, or WRAP_CONTENT is used when the view has
        // none yet.
        if (lp instanceof ViewGroup.MarginLayoutParams) return (ViewGroup.MarginLayoutParams) lp;
        return new ViewGroup.MarginLayoutParams(lp != null ? lp
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static void setMargins(View view, boolean setW, boolean setH, int screen, int width, int height, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams lp = marginParams(view);
        // Each size is set only when asked, so the Width and Height variants keep the other size
        // from the layout.
        if (setW) lp.width = scale(screen, width);
        if (setH) lp.height = scale(screen, height);
        // All four margins are always written, so a margin passed as 0 replaces whatever the
        // layout had.
        lp.setMargins(scale(screen, left), scale(screen, top), scale(screen, right), scale(screen, bottom));
        view.setLayoutParams(lp);
    }

    /**
     * screen is the pixel length that 1080 design units map to.
     */
    public static void setMarginLayoutParams(View view, int screen, int width, int height, int left, int top, int right, int bottom) {
        setMargins(view, true, true, screen, width, height, left, top, right, bottom);
    }

    public static void setMarginLayoutParamsWidth(View view, int screen, int width, int height, int left, int top, int right, int bottom) {
        setMargins(view, true, false, screen, width, height, left, top, right, bottom);
    }

    public static void setMarginLayoutParamsHeight(View view, int screen, int width, int height, int left, int top, int right, int bottom) {
        setMargins(view, false, true, screen, width, height, left, top, right, bottom);
    }

    public static void setMarginLayoutParamsNoSize(View view, int screen, int left, int top, int right, int bottom) {
        // The 0 width and height are never read, because both size flags are false.
        setMargins(view, false, false, screen, 0, 0, left, top, right, bottom);
    }

    public static void setLayoutPadding(View view, int screen, int left, int top, int right, int bottom) {
        // Uses the same scaling as the margins, with negative values passing unchanged.
        view.setPadding(scale(screen, left), scale(screen, top), scale(screen, right), scale(screen, bottom));
    }

    public static int getStatusBarHeight(Context context) {
        // The platform's status_bar_height dimension is looked up by name; if it is missing, the
        // id is 0 and so is the height.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Action bar drawn under a transparent status bar: padded by and grown by the status bar height. */
    public static void setImmersiveBar(Context context, View bar) {
        int statusBar = getStatusBarHeight(context);
        // Top padding is replaced, not added to, so calling this twice does not double it. Left,
        // right and bottom stay as they were.
        bar.setPadding(bar.getPaddingLeft(), statusBar, bar.getPaddingRight(), bar.getPaddingBottom());
        ViewGroup.LayoutParams lp = bar.getLayoutParams();
        if (lp != null) {
            // The height grows by the status bar, so the content keeps the full action-bar height
            // below the padding. A view without params yet gets only the padding.
            lp.height = (int) context.getResources().getDimension(R.dimen.actionbarSize) + statusBar;
            bar.setLayoutParams(lp);
        }
    }

    /** Slides the view in from its right edge. */
    public static Animator getViewRightAppearAnim(View view, int width, int duration) {
        // Passing the view's own width starts it one full width to the right, so it slides in from
        // past its own right edge.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", width, 0);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible only when the animation starts, so a GONE view stays hidden through
                // any start delay.
                view.setVisibility(View.VISIBLE);
            }
        });
        return animator;
    }

    /** Window brightness 0..1, or BRIGHTNESS_OVERRIDE_NONE for the system value. */
    public static void setActivityBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Changes only this window; the system brightness setting is not touched.
        lp.screenBrightness = brightness;
        activity.getWindow().setAttributes(lp);
    }

    /* ------------------------------- system ------------------------------- */

    public static void closeKeyboard(Context context) {
        if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            // Falls back to the decor view when nothing has focus, because hiding needs a window
            // token from a view in the window.
            closeKeyboard(focus != null ? focus : ((Activity) context).getWindow().getDecorView());
        }
    }

    public static void closeKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was shown.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** True when the touch falls outside the focused text field. */
    public static boolean isShouldHideKeyBord(View view, MotionEvent event) {
        // Only a focused text field can trigger hiding; any other view returns false.
        if (!(view instanceof EditText)) return false;
        int[] loc = new int[2];
        // getLocationInWindow gives window coordinates, so event must carry window-relative
        // coordinates, as in an Activity's dispatchTouchEvent.
        view.getLocationInWindow(loc);
        // Points exactly on an edge count as inside.
        return event.getX() < loc[0] || event.getX() > loc[0] + view.getWidth()
                || event.getY() < loc[1] || event.getY() > loc[1] + view.getHeight();
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) return;
        // "text" is only the clip's label; the toast confirms the copy.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        MyToast.showText(context, "已复制");
    }

    @SuppressWarnings("deprecation")
    public static int getAppVersionCode(Context context) {
        try {
            // versionCode is deprecated on newer platforms, hence the suppression. Any lookup
            // failure gives 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    @SuppressWarnings("deprecation")
    public static int getDownloadApkVersionCode(Context context, String path) {
        // Reads the archive without installing it. A missing or unreadable file gives null and so
        // 0, which compares below any real version code.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        return info == null ? 0 : info.versionCode;
    }

    public static void openAppMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK allows a non-Activity context to start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // On devices without a market app, a toast is shown instead of a crash.
            MyToast.showText(context, "未找到应用市场");
        }
    }

    public static void openAppSetting(Context context) {
        // Opens this app's page in system settings, where the user can change its permissions.
        // Unlike openAppMarket, there is no catch here.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showPermissionDialog(Context context, String msg, String positive, DialogInterface.OnClickListener onPositive,
                                            String negative, DialogInterface.OnClickListener onNegative) {
        // Back and outside taps do not close the dialog, so one of the two buttons must be chosen.
        // A null listener only closes the dialog.
        new AlertDialog.Builder(context).setTitle("提示").setMessage(msg).setCancelable(false)
                .setPositiveButton(positive, onPositive).setNegativeButton(negative, onNegative).show();
    }

    /** Asks to bind a phone and opens the binding screen on consent. */
    public static void bindPhone(Context context, String msg) {
        new CustomDialog(context, R.style.dialog).setTitle("提示").setContent(msg)
                .setPositiveButton("去绑定", dialog -> {
                    // Dismissed before navigating, so coming back to this screen does not find the
                    // dialog still open.
                    dialog.dismiss();
                    BindPhoneActivity.startActivity(context, BindPhoneActivity.PHONE_BIND);
                })
                .setNegativeButton("取消", null).show();
    }

    /**
     * Checks the stored session with the server: no token or a rejected one ends in onFailure (the
     * callers then open the login); on success the bound phone is refreshed before onSuccess.
     */
    public static void judgeLogin(Context context, HttpTask.OnResponseListener<ResultUserBean> listener) {
        SharePreferenceUtil sp = SharePreferenceUtil.getInstance(context);
        // Without a token, the method fails at once with code 0 and sends no request.
        if (TextUtils.isEmpty(sp.getToken())) {
            listener.onFailure(0, "未登录");
            return;
        }
        HttpTask.getDetailMeData(sp.getUserId(), sp.getToken(), new HttpTask.OnResponseListener<ResultUserBean>() {
            @Override
            public void onSuccess(ResultUserBean user) {
                // The phone is stored before the caller's onSuccess runs, so the caller can
                // already read the new value from preferences.
                sp.setUserPhone(user.mobile);
                listener.onSuccess(user);
            }

            @Override
            public void onError(Throwable e, String msg) {
                // Network errors and server rejections stay separate and reach the caller
                // unchanged.
                listener.onError(e, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A rejected session reaches the caller with the server's own code and message.
                listener.onFailure(code, msg);
            }
        });
    }
}
