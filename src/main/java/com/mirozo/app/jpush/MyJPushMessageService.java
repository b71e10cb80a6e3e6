/*
 * Receives JPush callbacks and turns them into app actions. Custom messages are rebroadcast inside
 * the process. Tapped notifications are parsed from their JSON extras and routed by an integer
 * type code to a notify method that opens the matching screen. Every notify method follows one
 * rule: a non-empty stored login token from SharePreferenceUtil opens the target activity,
 * otherwise LoginAllActivity, and the referee variants also need a non-zero club id. Each started
 * intent carries FLAG_ACTIVITY_NEW_TASK because the receiver's context is not an Activity. The
 * other overrides mostly log, and alias results are used to clear the alias once no token is
 * stored.
 */
package com.mirozo.app.jpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.base.jpush.AnswerCountBean;
import com.mirozo.app.base.jpush.CampaignOrderPushBean;
import com.mirozo.app.base.jpush.CampaignPushBean;
import com.mirozo.app.base.jpush.CommentCountBean;
import com.mirozo.app.base.jpush.GoodsOrderPushBean;
import com.mirozo.app.base.jpush.JPushBean;
import com.mirozo.app.base.jpush.PraiseCountBean;
import com.mirozo.app.communityNew.bean.ArticleItemBean;
import com.mirozo.app.communityNew.detail.ArticleDetailActivity;
import com.mirozo.app.event.campaign.CampaignDetailNewActivity;
import com.mirozo.app.login.LoginAllActivity;
import com.mirozo.app.me.goodsOrder.GoodsOrderDetailActivity;
import com.mirozo.app.me.relationship.MeFansActivity;
import com.mirozo.app.me.unionOrder.CampaignOrderDetailActivity;
import com.mirozo.app.message.ArticleCommentActivity;
import com.mirozo.app.message.ArticlePraiseActivity;
import com.mirozo.app.message.CourseAnswerActivity;
import com.mirozo.app.message.NoticeMsgActivity;
import com.mirozo.app.referee.me.campaign.manage.RCampaignScheduleDetailActivity;
import com.mirozo.app.referee.me.goods.goodsOrder.RGoodsOrderDetailActivity;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;

public class MyJPushMessageService extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";

    /**
     * Action of the local broadcast sent by onMessage; in-app receivers must register for this
     * exact string to receive custom messages.
     */
    public static final String JPUSH_ACTION = "JPush_action";
    /**
     * Int extra telling receivers what kind of event the broadcast carries, one of JPUSH_CUSTOM,
     * JPUSH_RECEIVE or JPUSH_CLICK; onMessage always sets JPUSH_CUSTOM.
     */
    public static final String JPUSH_TYPE = "JPush_type";
    /**
     * String extra holding the custom-message body exactly as JPush delivered it, without parsing.
     */
    public static final String JPUSH_MSG = "JPush_msg";
    public static final String JPUSH_NOTIFY_ID = "JPush_notify_id";

    //自定义消息
    public static final int JPUSH_CUSTOM = 1;
    //通知消息 到达时执行广播
    public static final int JPUSH_RECEIVE = 2;
    //通知消息 点击时启动intent
    public static final int JPUSH_CLICK = 3;

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        Log.e(TAG, "[onMessage] .message" + customMessage.message);

        //通过本地广播转发自定义消息
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        // LocalBroadcastManager keeps this broadcast inside the app's process, so only receivers
        // registered through it for JPUSH_ACTION see the payload, and they must parse the body
        // themselves.
        Intent intent = new Intent(JPUSH_ACTION);
        intent.putExtra(JPUSH_TYPE, JPUSH_CUSTOM);
        intent.putExtra(JPUSH_MSG, customMessage.message);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 点击跳转打开其他页面
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {

        Log.e(TAG, "[onNotifyMessageOpened] " + message);

        //获取点击消息中的附加字段 解析
        String notification = message.notificationExtras;
        Log.e(TAG, "[onNotifyMessageOpened]" + notification);
        // With empty or null extras there is no type to route on, so the library's default
        // handling runs instead of any screen of this app.
        if (TextUtils.isEmpty(notification)) {
            super.onNotifyMessageOpened(context, message);
            return;
        } else {
            try {
                Gson gson = new Gson();
                // Extras are parsed in two stages: the outer JSON gives an int type and a data
                // field kept as a raw string, and each branch below parses that string again into
                // the bean its handler needs. For example, extras with type 4 and a JSON object
                // string in data select the first branch, and data is then read as a
                // PraiseCountBean.
                JPushBean<String> jPushBean = gson.fromJson(notification, new TypeToken<JPushBean<String>>() {
                }.getType());
                // The type code alone decides the target screen; a code with no branch of its own,
                // such as 8 or 14, reaches the final else and opens the notice list just like
                // 11–13 and 44–46.
                int notificationType = jPushBean.type;
                Log.e(TAG, "[onNotifyMessageOpened]data:" + jPushBean.data);
                // Order codes are split by audience: 17, 18 and 21 go to the referee order detail,
                // 19 and 20 to the buyer's order detail. Campaign codes 24 and 30 go to the
                // referee schedule, 27 to the campaign page, and 25, 26, 28, 29 and 31 to the
                // campaign order detail.
                Log.e(TAG, "[onNotifyMessageOpened]type:" + notificationType);

                //文章点赞
                if (notificationType == 4) {
                    // Only Gson's JsonSyntaxException is caught below, so malformed data in any
                    // branch ends tap handling with a log line and no navigation.
                    PraiseCountBean bean = gson.fromJson(jPushBean.data, PraiseCountBean.class);
                    notifyPraise(context, bean);
                } else if (notificationType == 5 || notificationType == 6 || notificationType == 7) {
                    // Types 5, 6 and 7 share this handler, which opens the comment list.
                    CommentCountBean bean = gson.fromJson(jPushBean.data, CommentCountBean.class);
                    notifyComment(context, bean);
                } else if (notificationType == 9 || notificationType == 10) {
                    //审核组队消息
                    notifyTeamMsg(context, jPushBean);
                } else if (notificationType == 3) {
                    // Type 3 opens the fans list of the signed-in user; data is not parsed for
                    // this code.
                    notifyFollow(context, jPushBean);
                } else if (notificationType == 11) {
                    //加入俱乐部的申请
                    notifyNoticeMsg(context, jPushBean);
                } else if (notificationType == 12) {
                    // 已加入俱乐部
                    notifyNoticeMsg(context, jPushBean);
                } else if (notificationType == 13) {
                    // 已拒绝加入俱乐部的申请
                    notifyNoticeMsg(context, jPushBean);
                } else if (notificationType == 17) {
                    // 裁判发货
                    notifyRefereeGoodsOrder(context, new Gson().fromJson(jPushBean.data, GoodsOrderPushBean.class));
                } else if (notificationType == 18) {
                    // 退货 裁判
                    notifyRefereeGoodsOrder(context, new Gson().fromJson(jPushBean.data, GoodsOrderPushBean.class));
                } else if (notificationType == 19) {
                    // 退货已退款
                    notifyUserGoodsOrder(context, new Gson().fromJson(jPushBean.data, GoodsOrderPushBean.class));
                } else if (notificationType == 20) {
                    // 商品付款后关闭
                    notifyUserGoodsOrder(context, new Gson().fromJson(jPushBean.data, GoodsOrderPushBean.class));
                } else if (notificationType == 21) {
                    // 商城订单超时未处理
                    notifyRefereeGoodsOrder(context, new Gson().fromJson(jPushBean.data, GoodsOrderPushBean.class));
                }  else if (notificationType == 24) {
                    // 赛事改期
                    notifyRefereeCampaign(context, new Gson().fromJson(jPushBean.data, CampaignPushBean.class));
                }  else if (notificationType == 25) {
                    // 赛事取消
                    notifyCampaignOrder(context, new Gson().fromJson(jPushBean.data, CampaignOrderPushBean.class));
                }  else if (notificationType == 27) {
                    // 报名审核
                    notifyCampaignDetail(context, new Gson().fromJson(jPushBean.data, CampaignPushBean.class));
                } else if (notificationType == 26) {
                    //赛事报名未付款
                    notifyCampaignOrder(context, new Gson().fromJson(jPushBean.data, CampaignOrderPushBean.class));
                } else if (notificationType == 28) {
                    //赛事报名已付款
                    notifyCampaignOrder(context, new Gson().fromJson(jPushBean.data, CampaignOrderPushBean.class));
                } else if (notificationType == 29) {
                    //赛事已退款
                    notifyCampaignOrder(context, new Gson().fromJson(jPushBean.data, CampaignOrderPushBean.class));
                }  else if (notificationType == 30) {
                    // 赛事成团
                    notifyRefereeCampaign(context, new Gson().fromJson(jPushBean.data, CampaignPushBean.class));

                }  else if (notificationType == 31) {
                    // 赛事退款 裁判发起
                    notifyCampaignOrder(context, new Gson().fromJson(jPushBean.data, CampaignOrderPushBean.class));

                }  else if (notificationType == 33) {
                    // 退货 用户
                    notifyNoticeMsg(context, jPushBean);
                } else if (notificationType == 34) {
                    // 人工退款完成
                    notifyNoticeMsg(context, jPushBean);
                } else if (notificationType == 40||notificationType == 41) {
                    // 课程回答
                    notifyAnswer(context, new Gson().fromJson(jPushBean.data, AnswerCountBean.class));
                } else if (notificationType == 44) {
                    // 审核完成
                    notifyNoticeMsg(context, jPushBean);
                } else if (notificationType == 45) {
                    // 审核未通过
                    notifyNoticeMsg(context, jPushBean);
                }else if (notificationType == 46) {
                    // 回复
                    notifyNoticeMsg(context, jPushBean);
                } else {
                    // Catches every code not matched above, so an unmatched type still opens the
                    // notice list instead of nothing.
                    notifyNoticeMsg(context, jPushBean);
                }

            } catch (JsonSyntaxException ex) {
                // Only the exception message is logged, so a parse failure means the tap opens no
                // screen of this app.
                Log.e(TAG, "[onNotifyMessageOpened]" + ex.getMessage());
            }
        }

    }





    /**
     * Types 9 and 10 are routed here; the body is empty, so tapping those notifications opens no
     * screen.
     */
    public void notifyTeamMsg(Context context, JPushBean bean) {
    }


    /**
     * Opens the article comment list with no extras, so the bean's contents do not affect which
     * screen appears.
     */
    public void notifyComment(Context context, CommentCountBean bean) {

        Intent intent;
        // A non-empty saved token is the login test shared by every notify method; an empty or
        // null token sends the user to LoginAllActivity instead.
        if (!TextUtils.isEmpty(SharePreferenceUtil.getInstance(context).getToken())) {
            intent = new Intent(context, ArticleCommentActivity.class);
        } else {
            intent = new Intent(context, LoginAllActivity.class);
        }
        // FLAG_ACTIVITY_NEW_TASK is required because this context belongs to the receiver, not an
        // Activity; Android rejects startActivity from a non-Activity context without it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }


    public void notifyPraise(Context context, PraiseCountBean bean) {
        // Unlike its sibling methods, any exception while building or starting the intent is
        // caught and only logged, so a failed launch cannot propagate into onNotifyMessageOpened.
        try {
            Intent intent;
            if (!TextUtils.isEmpty(SharePreferenceUtil.getInstance(context).getToken())) {
                intent = new Intent(context, ArticlePraiseActivity.class);
            } else {
                intent = new Intent(context, LoginAllActivity.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            Log.e(TAG, "[onNotifyMessageOpened]打开");
        } catch (Exception e) {
            Log.e(TAG, "[onNotifyMessageOpened]" + e.getMessage());
        }


    }


    public void notifyFollow(Context context, JPushBean bean) {

        Intent intent;
        if (!TextUtils.isEmpty(SharePreferenceUtil.getInstance(context).getToken())) {
            intent = new Intent(context, MeFansActivity.class);
            // The user id comes from local preferences, not from the push, so the fans list shown
            // is always the signed-in user's own.
            intent.putExtra("user_id", SharePreferenceUtil.getInstance(context).getUserId());
        } else {
            intent = new Intent(context, LoginAllActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Shared target for club, refund, review and reply notices and for every unmatched type; it
     * opens the notice list without extras.
     */
    public void notifyNoticeMsg(Context context, JPushBean bean) {

        Intent intent;
        if (!TextUtils.isEmpty(SharePreferenceUtil.getInstance(context).getToken())) {
            intent = new Intent(context, NoticeMsgActivity.class);
        } else {
            intent = new Intent(context, LoginAllActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 裁判商品订单push
     */
    public void notifyRefereeGoodsOrder(Context context, GoodsOrderPushBean bean) {

        // Stays null for a logged-in account whose club id is 0, and the null check below turns
        // that into a silent return.
        Intent intent = null;
        if (!TextUtils.isEmpty(SharePreferenceUtil.getInstance(context).getToken())) {
            //如果当前账号是裁判
            if (SharePreferenceUtil.getInstance(context).getClubId() != 0) {
                intent = new Intent(context, RGoodsOrderDetailActivity.class);
                // The order id from the push is the only extra given to the referee order detail
                // screen.
                intent.putExtra("goods_order_id", bean.orderId);
            }
        } else {
            // The club id is checked only once a token exists, so a logged-out user always gets
            // the login screen here.
            intent = new Intent(context, LoginAllActivity.class);
        }
        //非裁判账号不跳转
        if (intent == null) {
            // Example: a token is present and the club id is 0, so intent stays null and the
            // tapped notification opens nothing.
            return;
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 用户商品订单push
     */
    public void notifyUserGoodsOrder(Context context, GoodsOrderPushBean bean) {

        Intent intent;
        if (!TextUtils.isEmpty(SharePreferenceUtil.getInstance(context).getToken())) {
            intent = new Intent(context, GoodsOrderDetailActivity.class);
            // Same goods_order_id key as the referee screen, but there is no club check, so any
            // logged-in account opens the buyer-side detail.
            intent.putExtra("goods_order_id", bean.orderId);
        } else {
            intent = new Intent(context, LoginAllActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * 裁判赛事 赛事改期 成团成功 push
     */
    public void notifyRefereeCampaign(Context context, CampaignPushBean bean) {

        // Same null-means-skip rule as notifyRefereeGoodsOrder: logged in with club id 0 opens
        // nothing.
        Intent intent = null;
        if (!TextUtils.isEmpty(SharePreferenceUtil.getInstance(context).getToken())) {
            //如果当前账号是裁判
            if (SharePreferenceUtil.getInstance(context).getClubId() != 0) {
                intent = new Intent(context, RCampaignScheduleDetailActivity.class);
                // The schedule screen receives both the campaign id and the schedule date from the
                // push, under campaign_id and campaign_select_day.
                intent.putExtra("campaign_id", bean.campaignId);
                intent.putExtra("campaign_select_day", bean.scheduleDate);
            }
        } else {
            intent = new Intent(context, LoginAllActivity.class);
        }
        //非裁判账号不跳转
        if (intent == null) {
            return;
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 用户赛事push
     */
    public void notifyCampaignOrder(Context context, CampaignOrderPushBean bean) {

        Intent intent;
        if (!TextUtils.isEmpty(SharePreferenceUtil.getInstance(context).getToken())) {
            intent = new Intent(context, CampaignOrderDetailActivity.class);
            // Campaign order codes 25, 26, 28, 29 and 31 all land here and differ only in the
            // order id passed on.
            intent.putExtra("campaign_order_id", bean.orderId);
        } else {
            intent = new Intent(context, LoginAllActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 报名审核push
     */
    public void notifyCampaignDetail(Context context,CampaignPushBean bean) {

        Intent intent;
        if (!TextUtils.isEmpty(SharePreferenceUtil.getInstance(context).getToken())) {
            intent = new Intent(context, CampaignDetailNewActivity.class);
            // Only the campaign id is passed, unlike the referee schedule screen, which also
            // receives a date.
            intent.putExtra("campaign_id", bean.campaignId);
        } else {
            intent = new Intent(context, LoginAllActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Opens the article detail for bean.articleId behind the same login check as the other notify
     * methods.
     */
    public void notifyArticlePassReview(Context context, ArticleItemBean bean) {
        Intent intent;
        if (!TextUtils.isEmpty(SharePreferenceUtil.getInstance(context).getToken())) {
            intent = new Intent(context, ArticleDetailActivity.class);
            intent.putExtra("article_id", bean.articleId);
        } else {
            intent = new Intent(context, LoginAllActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same target and extra as notifyArticlePassReview; the two differ only in name.
     */
    public void notifyArticleNoPassReview(Context context, ArticleItemBean bean) {
        Intent intent;
        if (!TextUtils.isEmpty(SharePreferenceUtil.getInstance(context).getToken())) {
            intent = new Intent(context, ArticleDetailActivity.class);
            intent.putExtra("article_id", bean.articleId);
        } else {
            intent = new Intent(context, LoginAllActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Types 40 and 41 both open the course answer list without extras.
     */
    public void notifyAnswer(Context context,AnswerCountBean bean) {
        Intent intent;
        if (!TextUtils.isEmpty(SharePreferenceUtil.getInstance(context).getToken())) {
            intent = new Intent(context, CourseAnswerActivity.class);
        } else {
            intent = new Intent(context, LoginAllActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // Reads the pressed button's extra from the JPush intent; only logging follows, and no
        // screen is opened for any value.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            // A button tap without that extra is logged at debug level and otherwise ignored.
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }


    /**
     * Type-based routing runs only on tap, in onNotifyMessageOpened, never on arrival.
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
        Log.e(TAG, "[onNotifyMessageArrived]" + message.notificationExtras);

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        // Dismissed notifications are only logged.
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onNotifyMessageUnShow(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
        // Super runs after the log line, so the library's default handling still applies.
        super.onNotifyMessageUnShow(context, notificationMessage);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
        // Sends a global broadcast with this action and no extras, so listeners learn that
        // registration happened but do not receive the registration id.
        Intent intent = new Intent("com.jiguang.demo.register");
        context.sendBroadcast(intent);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
        if (isConnected) {
            if (!TextUtils.isEmpty(SharePreferenceUtil.getInstance(context).getToken())) {
            }
        }
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        // Command results are only logged.
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }
    // 标签增删改查 回调
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    /**
     * 添加删除别名 回调，未登录时删除已设置的别名
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e(TAG, "[onAliasOperatorResult] " + jPushMessage);
        // Runs on every alias result: when no token is stored but the reported alias is non-empty,
        // the device's alias is removed so it matches the logged-out state.
        if (TextUtils.isEmpty(SharePreferenceUtil.getInstance(context).getToken()) && !TextUtils.isEmpty(jPushMessage.getAlias())) {
            Log.e(TAG, "[onAliasOperatorResult] " + jPushMessage.getAlias());
            // The int argument is the sequence value JPush returns in this operation's result.
            JPushInterface.deleteAlias(context, 100);
        }
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        // Logged after the default handling; isOn reports whether notifications are enabled, and
        // source says what triggered the check.
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
