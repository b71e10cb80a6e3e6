/*
 * Builds explicit Intents for the app's screens, stores each method's arguments as extras under
 * fixed string keys, and starts the target activity, so callers and receivers depend on the keys
 * and request codes chosen here. Each static method takes a Context, Activity or Fragment, writes
 * its extras, and calls either startActivity or startActivityForResult. Methods that use
 * startActivityForResult need an Activity or Fragment, and the caller's onActivityResult has to
 * check the same literal request code passed here. isLogin reads a stored token through
 * SharePreferenceUtil, and the locate methods read a cached city list through IsFirstUseUtil, so
 * both rely on preference state written elsewhere. No method keeps state between calls.
 */
package com.mirozo.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.mirozo.app.GuidePageActivity;
import com.mirozo.app.artarget.oldTarget.ArTargetAccuracyResultActivity;
import com.mirozo.app.artarget.oldTarget.ArTargetHostageResultActivity;
import com.mirozo.app.artarget.oldTarget.ArTargetJyResultActivity;
import com.mirozo.app.artarget.oldTarget.ArTargetKnnCsAnnulusResultActivity;
import com.mirozo.app.artarget.oldTarget.ArTargetKnnHalfResultActivity;
import com.mirozo.app.artarget.oldTarget.ArTargetKnnTenAnnulusResultActivity;
import com.mirozo.app.artarget.oldTarget.ArTargetMozambiqueResultActivity;
import com.mirozo.app.artarget.oldTarget.ArTargetMultiResultActivity;
import com.mirozo.app.artarget.oldTarget.ArTargetRandomResultActivity;
import com.mirozo.app.artarget.oldTarget.ArTargetTenAnnulusResultActivity;
import com.mirozo.app.artarget.oldTarget.ArTargetThreeGangsterResultActivity;
import com.mirozo.app.event.campaign.CampaignDetailNewActivity;
import com.mirozo.app.event.campaign.CampaignOrderPayActivity;
import com.mirozo.app.event.campaign.CampaignPutOrderActivity;
import com.mirozo.app.event.club.ClubPageActivity;
import com.mirozo.app.event.club.map.ClubEditMapActivity;
import com.mirozo.app.event.club.map.ClubMapActivity;
import com.mirozo.app.event.club.newMap.ClubEditFightMapActivity;
import com.mirozo.app.event.club.newMap.ClubFightMapActivity;
import com.mirozo.app.event.club.newMap.ClubFightMapSelectActivity;
import com.mirozo.app.event.event.SelectCardActivity;
import com.mirozo.app.event.event.SelectPreferentialActivity;
import com.mirozo.app.event.event.SelectTicketActivity;
import com.mirozo.app.event.goods.ClubGoodsCommentActivity;
import com.mirozo.app.event.goods.GoodsDetailActivity;
import com.mirozo.app.event.goods.GoodsOrderPayActivity;
import com.mirozo.app.event.goods.GoodsPutOrderActivity;
import com.mirozo.app.login.LoginAllActivity;
import com.mirozo.app.me.goodsOrder.GoodsOrderDetailActivity;
import com.mirozo.app.me.goodsOrder.PutGoodsEvaluateActivity;
import com.mirozo.app.me.team.AddMemberActivity;
import com.mirozo.app.me.team.ApplyTeamActivity;
import com.mirozo.app.me.team.MeTeamActivity;
import com.mirozo.app.me.team.MoreMemberActivity;
import com.mirozo.app.me.team.OtherTeamActivity;
import com.mirozo.app.me.unionOrder.CampaignOrderDetailActivity;
import com.mirozo.app.me.unionOrder.MeUnionOrderActivity;
import com.mirozo.app.me.unionOrder.PutCampaignEvaluateActivity;
import com.mirozo.app.me.vipFactory.VipPackageListActivity;
import com.mirozo.app.referee.me.campaign.manage.CampaignMonthReportActivity;
import com.mirozo.app.referee.me.campaign.manage.CampaignReportActivity;
import com.mirozo.app.referee.me.campaign.manage.ModifyCampaignActivity;
import com.mirozo.app.referee.me.campaign.manage.RCampaignScheduleDetailActivity;
import com.mirozo.app.referee.me.campaign.manage.RDateCampaignActivity;
import com.mirozo.app.referee.me.campaign.manage.ROtherDateCampaignActivity;
import com.mirozo.app.referee.me.campaign.manage.ResetCampaignActivity;
import com.mirozo.app.referee.me.coupon.SelectUserActivity;
import com.mirozo.app.referee.me.goods.goodsOrder.RGoodsOrderDetailActivity;
import com.mirozo.app.referee.me.goods.manage.GoodsDetailPreviewActivity;
import com.mirozo.app.referee.me.goods.manage.ModifyGoodsMsgActivity;
import com.mirozo.app.referee.me.goods.manage.ModifyIssueScheduleActivity;
import com.mirozo.app.referee.me.goods.manage.ModifyScheduleListActivity;
import com.mirozo.app.referee.me.tool.GetRefereeBleResultActivity;
import com.mirozo.app.search.SearchActivity;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.CampaignUserListDialogActivity;
import com.mirozo.app.widget.QRcode.ScanQRcodeActivity;
import com.mirozo.app.widget.edit.EditActivity;
import com.mirozo.app.widget.imageDetail.ImageDetailActivity;
import com.mirozo.app.widget.imageDetail.ImageDetailHActivity;
import com.mirozo.app.widget.web.RotationWebActivity;
import com.mirozo.app.widget.web.WatchFightWebActivity;
import com.zaaach.citypicker.CityPickerActivity;

import java.io.Serializable;
import java.util.List;

//启动activity的方法类
public class ActivityStartUtil {
    //前往编辑页
    public static final String EDIT_BUNDLE = "editBundle";
    /**
     * Key for a Bundle extra, a string like EDIT_BUNDLE; any reader has to use exactly the same
     * literal.
     */
    public static final String SHARE_BUNDLE = "shareBundle";

    /**
     * These constants are boxed Integer objects, so comparing one with another Integer should use
     * equals or unboxing; == between Integer objects only matches reliably inside the JVM's
     * small-value cache. 0 stays distinct from the START_MY_* values 1 to 3 below.
     */
    public static final Integer NO_RELATION = 0;

    public static final Integer START_MY_FANS = 1;          //我的粉丝页
    public static final Integer START_MY_ATTENT = 2;        //我的关注页
    public static final Integer START_MY_FRIENDS = 3;       //我的好友页

    //验证是否为登录状态，没有登录则转到登录页
    public static boolean isLogin(Activity context) {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing token and a cleared
        // token both lead to the login screen. Only the token's presence is checked, not whether
        // it is still accepted anywhere.
        if (TextUtils.isEmpty(SharePreferenceUtil.getInstance(context).getToken())) {
            // The login screen is started without waiting for it; the method returns false at
            // once, so the caller should stop the action that needed a login.
            LoginAllActivity.startActivity(context);
            return false;
        }
        // Any non-empty token counts as logged in; no other condition is checked.
        return true;
    }

    /*启动编辑界面*/
    public static void startEditActivity(Context context, Bundle editBundle) {
        // The whole Bundle is nested as one extra, so EditActivity must first call
        // getBundleExtra(EDIT_BUNDLE) and then read its own keys from that inner Bundle.
        Intent intent = new Intent(context, EditActivity.class);
        intent.putExtra(EDIT_BUNDLE, editBundle);
        context.startActivity(intent);
    }

    /**
     * Only "club_id" is set; with no "page_select" extra, ClubPageActivity falls back to whatever
     * default its own read supplies, which is the only difference from
     * startClubPageWithPageActivity.
     */
    public static void startClubPageActivity(Context context, int clubId) {
        Intent intent = new Intent(context, ClubPageActivity.class);
        intent.putExtra("club_id", clubId);

        context.startActivity(intent);
    }

    /**
     * Same target and "club_id" key as startClubPageActivity, plus an int under "page_select" to
     * pick the starting page.
     */
    public static void startClubPageWithPageActivity(Context context, int clubId, int pageSelect) {
        Intent intent = new Intent(context, ClubPageActivity.class);
        intent.putExtra("club_id", clubId);
        intent.putExtra("page_select", pageSelect);

        context.startActivity(intent);
    }

    public static void startGuideActivity(Activity context) {
        Intent intent = new Intent(context, GuidePageActivity.class);
        // Request code GUIDE_ACTIVITY_RESULT_CODE sends the result to this Activity's
        // onActivityResult, so the handler must compare against the same code.
        context.startActivityForResult(intent, ValueBean.GUIDE_ACTIVITY_RESULT_CODE);
    }

    public static void startLocateActivity(Fragment context, boolean isNeedNational) {
        // Fragment.getContext() returns null while the fragment is not attached, so this overload
        // should only be called on an attached fragment.
        String cityJson = IsFirstUseUtil.getInstance(context.getContext()).getCityList();
        // If no city list is cached (null or empty), nothing is started and nothing is reported,
        // so the caller never gets a result callback.
        if (!TextUtils.isEmpty(cityJson)) {
            Intent intent = new Intent(context.getActivity(), CityPickerActivity.class);
            intent.putExtra("is_need_national", isNeedNational);
            intent.putExtra("city_json", cityJson);
            // Starting through the Fragment routes the result, request code 2001, to the
            // fragment's own onActivityResult rather than the host activity's.
            context.startActivityForResult(intent, ValueBean.REQUEST_CODE_PICK_CITY);
        }
    }

    /**
     * Activity twin of the Fragment overload: same extras and the same code 2001, but the result
     * reaches this Activity's onActivityResult.
     */
    public static void startLocateActivity(Activity context, boolean isNeedNational) {
        String cityJson = IsFirstUseUtil.getInstance(context).getCityList();
        // As in the Fragment overload, an empty or missing cached list silently skips the launch.
        if (!TextUtils.isEmpty(cityJson)) {
            Intent intent = new Intent(context, CityPickerActivity.class);
            intent.putExtra("is_need_national", isNeedNational);
            intent.putExtra("city_json", cityJson);
            context.startActivityForResult(intent, ValueBean.REQUEST_CODE_PICK_CITY);
        }
    }

    /**
     * Launches with no extras, for screens that need no arguments; name must be an Activity
     * declared in the manifest, or startActivity throws ActivityNotFoundException.
     */
    public static void startActivity(Context context, Class name) {
        Intent intent = new Intent(context, name);
        context.startActivity(intent);
    }

    public static void startWebViewActivity(Context context, String url, String title) {
        // url and title are passed as given, null included, so RotationWebActivity decides what a
        // missing value means.
        Intent intent = new Intent(context, RotationWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Writes two ints, "fight_id" and "club_id"; "club_id" is the same key the club page launchers
     * use.
     */
    public static void starWatchFightWebActivity(Context context, int fight, int club) {
        Intent intent = new Intent(context, WatchFightWebActivity.class);
        intent.putExtra("fight_id", fight);
        intent.putExtra("club_id", club);
        context.startActivity(intent);
    }

    /**
     * The caller picks the target class, so every class passed in must read the order id from
     * "event_order_id" as an int.
     */
    public static void startOrderActivity(Context context, int orderId, Class name) {
        Intent intent = new Intent(context, name);
        intent.putExtra("event_order_id", orderId);
        context.startActivity(intent);

    }

    /**
     * The card number goes under "coupon_id", the same key the preferential and ticket pickers
     * use, so all three selectors read their preselected value from one key name; request code 1
     * marks this picker's result.
     */
    public static void startSelectCardActivity(Activity context, int eventId, int cardNumber) {
        Intent intent = new Intent(context, SelectCardActivity.class);
        intent.putExtra("event_id", eventId);
        intent.putExtra("coupon_id", cardNumber);
        context.startActivityForResult(intent, 1);

    }

    /**
     * Request code 2 separates this picker's result from the card picker (1) and the ticket picker
     * (3).
     */
    public static void startSelectPreferentialActivity(Activity context, int eventId, int preferential) {
        Intent intent = new Intent(context, SelectPreferentialActivity.class);
        intent.putExtra("event_id", eventId);
        intent.putExtra("coupon_id", preferential);
        context.startActivityForResult(intent, 2);
    }

    /**
     * Uses request code 3, the same value startSelectUserActivity passes, so an onActivityResult
     * that can receive both has to tell them apart by something other than the code.
     */
    public static void startSelectSelectTicketActivity(Activity context, int eventId, int ticketId) {
        Intent intent = new Intent(context, SelectTicketActivity.class);
        intent.putExtra("event_id", eventId);
        intent.putExtra("coupon_id", ticketId);
        context.startActivityForResult(intent, 3);
    }

    /**
     * No extras are sent; the result comes back with request code 3.
     */
    public static void startSelectUserActivity(Activity context) {
        Intent intent = new Intent(context, SelectUserActivity.class);
        context.startActivityForResult(intent, 3);
    }

    /**
     * Takes an Activity but calls plain startActivity, so no result returns to the caller;
     * "search_type" is passed through as an int.
     */
    public static void startSearchActivity(Activity context, int type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("search_type", type);
        context.startActivity(intent);
    }

    /**
     * "team_id" is the key every team launcher here uses: apply, own team, other team, add member
     * and more members.
     */
    public static void startApplyTeamActivity(Context context, int teamId) {
        Intent intent = new Intent(context, ApplyTeamActivity.class);
        intent.putExtra("team_id", teamId);
        context.startActivity(intent);
    }

    /**
     * Sends "user_id" as well as "team_id"; no other team launcher here passes a user id.
     */
    public static void startMeTeamActivity(Context context, int teamId, int userId) {
        Intent intent = new Intent(context, MeTeamActivity.class);
        intent.putExtra("team_id", teamId);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    public static void startOtherTeamActivity(Context context, int teamId) {
        Intent intent = new Intent(context, OtherTeamActivity.class);
        intent.putExtra("team_id", teamId);
        context.startActivity(intent);
    }

    public static void startClubLocateActivity(Context context, String lat, String lng, String addr, String name, String img) {

    }

    public static void startAddMemberActivity(Activity context, int teamId) {
        Intent intent = new Intent(context, AddMemberActivity.class);
        intent.putExtra("team_id", teamId);
        context.startActivity(intent);
    }

    /**
     * "teamAdminType" is camelCase, unlike the snake_case keys elsewhere, so MoreMemberActivity
     * must read exactly this spelling.
     */
    public static void startMoreMemberActivity(Activity context, int teamId, int teamAdminType) {
        Intent intent = new Intent(context, MoreMemberActivity.class);
        intent.putExtra("team_id", teamId);
        intent.putExtra("teamAdminType", teamAdminType);
        context.startActivity(intent);
    }

    /**
     * Writes the club id under "club_map_id", not "club_id", and is the only map launcher that
     * also passes "club_map_name"; needCompass is a boolean extra.
     */
    public static void startClubMapActivity(Activity context, int clubId, String clubName, int fightType, boolean needCompass) {
        Intent intent = new Intent(context, ClubMapActivity.class);
        intent.putExtra("club_map_id", clubId);
        intent.putExtra("club_map_name", clubName);
        intent.putExtra("fight_type_id", fightType);
        intent.putExtra("need_compass", needCompass);
        context.startActivity(intent);
    }

    /**
     * Same "club_map_id" and "fight_type_id" keys as startClubMapActivity, without the name or
     * compass flag.
     */
    public static void startClubEditMapActivity(Activity context, int clubId, int fightType) {
        Intent intent = new Intent(context, ClubEditMapActivity.class);
        intent.putExtra("club_map_id", clubId);
        intent.putExtra("fight_type_id", fightType);
        context.startActivity(intent);
    }

    /**
     * The device name is passed unchanged as a String under "ble_name".
     */
    public static void startGetRefereeBleResultActivity(Context context, String bleName) {
        Intent intent = new Intent(context, GetRefereeBleResultActivity.class);
        intent.putExtra("ble_name", bleName);
        context.startActivity(intent);
    }

    /**
     * Started without a request code, so the scanner returns nothing through the caller's
     * onActivityResult.
     */
    public static void startScanQRcodeActivity(Context context, int scanType) {
        Intent intent = new Intent(context, ScanQRcodeActivity.class);
        intent.putExtra("scan_type", scanType);
        context.startActivity(intent);
    }

    /**
     * "goods_id" is shared with the modify, schedule list and preview launchers, so all of them
     * read the same int key.
     */
    public static void startGoodsDetailActivity(Context context, int goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goods_id", goodsId);
        context.startActivity(intent);

    }

    /**
     * "pay_order_type" is also the key used by both pay screens, and "which_list" carries the
     * second int unchanged.
     */
    public static void startGoodsOrderActivity(Context context, int type, int which) {
        Intent intent = new Intent(context, GoodsPutOrderActivity.class);
        intent.putExtra("pay_order_type", type);
        intent.putExtra("which_list", which);
        context.startActivity(intent);
    }

    /**
     * orderPrice is stored as a double, so GoodsOrderPayActivity must read it with getDoubleExtra;
     * a Bundle read as another numeric type returns the default instead of the price.
     */
    public static void startGoodsOrderPayActivity(Context context, int goodsOrderId, String clubName, String orderNumber, double orderPrice, int payOrderType) {
        Intent intent = new Intent(context, GoodsOrderPayActivity.class);
        intent.putExtra("goods_order_id", goodsOrderId);
        intent.putExtra("club_name", clubName);
        intent.putExtra("order_number", orderNumber);
        intent.putExtra("order_price", orderPrice);
        intent.putExtra("pay_order_type", payOrderType);
        context.startActivity(intent);

    }

    /**
     * "goods_order_id" is the shared key for the evaluate screen and both order detail screens
     * below.
     */
    public static void startPutGoodsEvaluateActivity(Context context, int goodsOrderId) {
        Intent intent = new Intent(context, PutGoodsEvaluateActivity.class);
        intent.putExtra("goods_order_id", goodsOrderId);
        context.startActivity(intent);
    }

    public static void startGoodsOrderDetailActivity(Context context, int goodsOrderId) {
        Intent intent = new Intent(context, GoodsOrderDetailActivity.class);
        intent.putExtra("goods_order_id", goodsOrderId);
        context.startActivity(intent);
    }

    /**
     * Same "goods_order_id" key as the user-side detail screen; only the target class differs.
     */
    public static void startRGoodsOrderDetailActivity(Context context, int goodsOrderId) {
        Intent intent = new Intent(context, RGoodsOrderDetailActivity.class);
        intent.putExtra("goods_order_id", goodsOrderId);
        context.startActivity(intent);
    }

    public static void startModifyGoodsMsgActivity(Context context, int goodsId) {
        Intent intent = new Intent(context, ModifyGoodsMsgActivity.class);
        intent.putExtra("goods_id", goodsId);
        context.startActivity(intent);
    }

    public static void startModifyScheduleListActivity(Context context, int goodsId) {
        Intent intent = new Intent(context, ModifyScheduleListActivity.class);
        intent.putExtra("goods_id", goodsId);
        context.startActivity(intent);
    }

    /**
     * Three ints under different keys: modifyType as "modify_issue_schedule", goodId as "goods_id"
     * and issueScheduleId as "schedule_id".
     */
    public static void startModifyIssueScheduleActivity(Context context, int modifyType, int goodId, int issueScheduleId) {
        Intent intent = new Intent(context, ModifyIssueScheduleActivity.class);
        intent.putExtra("modify_issue_schedule", modifyType);
        intent.putExtra("goods_id", goodId);
        intent.putExtra("schedule_id", issueScheduleId);
        context.startActivity(intent);
    }

    /**
     * Uses the same "club_id" key as the club page launchers.
     */
    public static void startClubGoodsCommentActivity(Context context, int clubId) {
        Intent intent = new Intent(context, ClubGoodsCommentActivity.class);
        intent.putExtra("club_id", clubId);
        context.startActivity(intent);
    }

    public static void startGoodsDetailPreviewActivity(Context context, int goodsId) {
        Intent intent = new Intent(context, GoodsDetailPreviewActivity.class);
        intent.putExtra("goods_id", goodsId);
        context.startActivity(intent);
    }

    /**
     * The selected day is a String passed unchanged under "campaign_select_day", so its format is
     * whatever the caller and CampaignDetailNewActivity both expect.
     */
    public static void startCampaignDetailActivity(Context context, int campaignId, String campaignSelectTime) {
        Intent intent = new Intent(context, CampaignDetailNewActivity.class);
        intent.putExtra("campaign_id", campaignId);
        intent.putExtra("campaign_select_day", campaignSelectTime);
        context.startActivity(intent);
    }

    /**
     * campaignDataId is stored under the same "campaign_id" key as the campaign detail launcher,
     * together with the selected day.
     */
    public static void startCampaignPutOrderActivity(Context context, int campaignDataId, String campaignSelectTime) {
        Intent intent = new Intent(context, CampaignPutOrderActivity.class);
        intent.putExtra("campaign_id", campaignDataId);
        intent.putExtra("campaign_select_day", campaignSelectTime);
        context.startActivity(intent);

    }

    /**
     * "pay_order_type" matches the key used by the goods pay launcher.
     */
    public static void startCampaignOrderPayActivity(Context context, int campaignOrderId, int payOrderType) {
        Intent intent = new Intent(context, CampaignOrderPayActivity.class);
        intent.putExtra("campaign_order_id", campaignOrderId);
        intent.putExtra("pay_order_type", payOrderType);
        context.startActivity(intent);
    }

    /**
     * "campaign_order_id" is the shared key for the campaign order detail and evaluate screens.
     */
    public static void startCampaignOrderDetailActivity(Context context, int campaignOrderId) {
        Intent intent = new Intent(context, CampaignOrderDetailActivity.class);
        intent.putExtra("campaign_order_id", campaignOrderId);
        context.startActivity(intent);
    }

    public static void startPutCampaignEvaluateActivity(Context context, int campaignOrderId) {
        Intent intent = new Intent(context, PutCampaignEvaluateActivity.class);
        intent.putExtra("campaign_order_id", campaignOrderId);
        context.startActivity(intent);
    }

    /**
     * "union_order_type" passes the int unchanged to MeUnionOrderActivity.
     */
    public static void startMeUnionOrderActivity(Context context, int type) {
        Intent intent = new Intent(context, MeUnionOrderActivity.class);
        intent.putExtra("union_order_type", type);
        context.startActivity(intent);
    }

    /**
     * The referee campaign screens below all read their id from "campaign_id".
     */
    public static void startRDateCampaignActivity(Context context, int campaignId) {
        Intent intent = new Intent(context, RDateCampaignActivity.class);
        intent.putExtra("campaign_id", campaignId);
        context.startActivity(intent);
    }

    public static void startModifyCampaignActivity(Context context, int campaignId) {
        Intent intent = new Intent(context, ModifyCampaignActivity.class);
        intent.putExtra("campaign_id", campaignId);
        context.startActivity(intent);
    }

    public static void startResetCampaignActivity(Context context, int campaignId) {
        Intent intent = new Intent(context, ResetCampaignActivity.class);
        intent.putExtra("campaign_id", campaignId);
        context.startActivity(intent);

    }

    /**
     * Same two keys as startCampaignDetailActivity, so both screens can read the id and selected
     * day the same way.
     */
    public static void startRCampaignScheduleDetailActivity(Context context, int campaignId, String campaignSelectTime) {
        Intent intent = new Intent(context, RCampaignScheduleDetailActivity.class);
        intent.putExtra("campaign_id", campaignId);
        intent.putExtra("campaign_select_day", campaignSelectTime);
        context.startActivity(intent);
    }

    /**
     * Results come back with request code 2009; the three times are Strings passed unchanged, and
     * "max_limit" is an int.
     */
    public static void startROtherDateCampaignActivity(Activity context, String startTime, String endTime, String curTime, int maxLimit) {
        Intent intent = new Intent(context, ROtherDateCampaignActivity.class);
        intent.putExtra("start_time", startTime);
        intent.putExtra("end_time", endTime);
        intent.putExtra("cur_time", curTime);
        intent.putExtra("max_limit", maxLimit);
        context.startActivityForResult(intent, ValueBean.REFEREE_CAMPAIGN_SCHEDULE_FILTER);
    }

    /**
     * The cast to Serializable always compiles for a List but throws ClassCastException at run
     * time if the list's class does not implement Serializable (ArrayList does); "image_position"
     * is an index into that list.
     */
    public static void startImageDetailActivity(Activity context, int selectPosition, List<String> imageList, boolean isDownload) {
        Intent intent = new Intent(context, ImageDetailActivity.class);
        intent.putExtra("image_position", selectPosition);
        intent.putExtra("image_list", (Serializable) imageList);
        intent.putExtra("image_download", isDownload);
        context.startActivity(intent);

    }

    /**
     * Same three keys as startImageDetailActivity; only the target class differs.
     */
    public static void startImageDetailHActivity(Activity context, int selectPosition, List<String> imageList, boolean isDownload) {
        Intent intent = new Intent(context, ImageDetailHActivity.class);
        intent.putExtra("image_position", selectPosition);
        intent.putExtra("image_list", (Serializable) imageList);
        intent.putExtra("image_download", isDownload);
        context.startActivity(intent);
    }

    /**
     * Sends the same campaign id and selected-day pair as the campaign detail launchers, started
     * without a request code.
     */
    public static void startCampaignUserListDialogActivity(Activity context, int campaignId, String campaignSelectTime) {
        Intent intent = new Intent(context, CampaignUserListDialogActivity.class);
        intent.putExtra("campaign_id", campaignId);
        intent.putExtra("campaign_select_day", campaignSelectTime);
        context.startActivity(intent);
    }

    /**
     * The time goes under "cur_time", the key startROtherDateCampaignActivity also uses.
     */
    public static void startCampaignReportActivity(Context context, int campaignId, String curTime) {
        Intent intent = new Intent(context, CampaignReportActivity.class);
        intent.putExtra("campaign_id", campaignId);
        intent.putExtra("cur_time", curTime);
        context.startActivity(intent);
    }

    /**
     * reportDate is stored under "campaign_select_day", so the month report reads it with the same
     * key as the campaign detail screens.
     */
    public static void startCampaignMonthReportActivity(Context context, int campaignId, String reportDate) {
        Intent intent = new Intent(context, CampaignMonthReportActivity.class);
        intent.putExtra("campaign_id", campaignId);
        intent.putExtra("campaign_select_day", reportDate);
        context.startActivity(intent);
    }

    /**
     * needEdit goes under "need_edit_map"; both flags are booleans, so the receiver must read them
     * with getBooleanExtra.
     */
    public static void startClubFightMapActivity(Activity context, int clubId, int fightType, boolean needCompass, boolean needEdit) {
        Intent intent = new Intent(context, ClubFightMapActivity.class);
        intent.putExtra("club_map_id", clubId);
        intent.putExtra("fight_type_id", fightType);
        intent.putExtra("need_compass", needCompass);
        intent.putExtra("need_edit_map", needEdit);
        context.startActivity(intent);
    }

    /**
     * mapId is stored under "club_map_id", the key the older map launchers use for a club id, so
     * the receiver has to know which kind of id it gets.
     */
    public static void startClubEditFightMapActivity(Activity context, int mapId, int fightType) {
        Intent intent = new Intent(context, ClubEditFightMapActivity.class);
        intent.putExtra("club_map_id", mapId);
        intent.putExtra("fight_type_id", fightType);
        context.startActivity(intent);

    }

    /**
     * Results come back with request code 2005, which the caller's onActivityResult must match.
     */
    public static void startClubFightMapSelectActivity(Activity context, int mapId, int fightType) {
        Intent intent = new Intent(context, ClubFightMapSelectActivity.class);
        intent.putExtra("club_map_id", mapId);
        intent.putExtra("fight_type_id", fightType);
        context.startActivityForResult(intent, ValueBean.GET_SELECT_CLUB_MAP_DETAIL);

    }

    /**
     * Each AR result launcher from here on puts one int under "ar_target_result_id" and differs
     * only in the target class.
     */
    public static void startArTargetAccuracyResult1Activity(Context context, int arTargetResultId) {
        Intent intent = new Intent(context, ArTargetAccuracyResultActivity.class);
        intent.putExtra("ar_target_result_id", arTargetResultId);
        context.startActivity(intent);
    }

    public static void startArTargetMultiResult1Activity(Context context, int arTargetResultId) {
        Intent intent = new Intent(context, ArTargetMultiResultActivity.class);
        intent.putExtra("ar_target_result_id", arTargetResultId);
        context.startActivity(intent);
    }

    /**
     * Same single "ar_target_result_id" extra as the launchers above.
     */
    public static void startArTargetRandomResultActivity(Context context, int arTargetResultId) {
        Intent intent = new Intent(context, ArTargetRandomResultActivity.class);
        intent.putExtra("ar_target_result_id", arTargetResultId);
        context.startActivity(intent);
    }

    public static void startArTargetHostageResultActivity(Context context, int arTargetResultId) {
        Intent intent = new Intent(context, ArTargetHostageResultActivity.class);
        intent.putExtra("ar_target_result_id", arTargetResultId);
        context.startActivity(intent);
    }

    public static void startArTargetMozambiqueResultActivity(Context context, int arTargetResultId) {
        Intent intent = new Intent(context, ArTargetMozambiqueResultActivity.class);
        intent.putExtra("ar_target_result_id", arTargetResultId);
        context.startActivity(intent);
    }

    public static void startArTargetThreeGangsterResultActivity(Context context, int arTargetResultId) {
        Intent intent = new Intent(context, ArTargetThreeGangsterResultActivity.class);
        intent.putExtra("ar_target_result_id", arTargetResultId);
        context.startActivity(intent);
    }

    /**
     * Same single-key pattern; only the target class changes.
     */
    public static void startArTargetTenAnnulusResultActivity(Context context, int arTargetResultId) {
        Intent intent = new Intent(context, ArTargetTenAnnulusResultActivity.class);
        intent.putExtra("ar_target_result_id", arTargetResultId);
        context.startActivity(intent);
    }

    public static void startArTargetKnnHalfResultActivity(Context context, int arTargetResultId) {
        Intent intent = new Intent(context, ArTargetKnnHalfResultActivity.class);
        intent.putExtra("ar_target_result_id", arTargetResultId);
        context.startActivity(intent);
    }

    public static void startArTargetKnnTenAnnulusResultActivity(Context context, int arTargetResultId) {
        Intent intent = new Intent(context, ArTargetKnnTenAnnulusResultActivity.class);
        intent.putExtra("ar_target_result_id", arTargetResultId);
        context.startActivity(intent);
    }

    public static void startArTargetKnnCsAnnulusResultActivity(Context context, int arTargetResultId) {
        Intent intent = new Intent(context, ArTargetKnnCsAnnulusResultActivity.class);
        intent.putExtra("ar_target_result_id", arTargetResultId);
        context.startActivity(intent);
    }

    /**
     * Last AR result launcher, with the same "ar_target_result_id" key.
     */
    public static void startArTargetJyResultActivity(Context context, int arTargetResultId) {
        Intent intent = new Intent(context, ArTargetJyResultActivity.class);
        intent.putExtra("ar_target_result_id", arTargetResultId);
        context.startActivity(intent);
    }

    /**
     * "vip_channel_id" passes the channel id unchanged as an int.
     */
    public static void startVipPackageListActivity(Context context, int vipChannelId) {
        Intent intent = new Intent(context, VipPackageListActivity.class);
        intent.putExtra("vip_channel_id", vipChannelId);
        context.startActivity(intent);

    }
}
