/*
 * Binds each CampaignScheduleBean into item_referee_campaign_schedule, one row per scheduled day
 * of a campaign. Rows are grouped under a year-month header that appears whenever the month
 * differs from the row above. A tag then shows whether the day uses default settings, has an
 * individual change, or already has orders. The status text comes from a cascade over offTime,
 * sign-up counts against the promotion and limit numbers, lockTime, and a deadline check against
 * curTime, which the caller supplies through setCurTime before rows bind.
 */
package com.mirozo.app.referee.me.campaign.manage.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.event.campaign.bean.CampaignScheduleBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.roundView.RoundTextView;

import java.util.List;

public class RCampaignScheduleAdapter extends BaseQuickAdapter<CampaignScheduleBean, BaseViewHolder> {
    /**
     * Current time string compared against each day's deadline; it stays null until setCurTime is
     * called.
     */
    private String curTime;

    /**
     * Message text colors as inflated from the layout, taken from the first row bound.
     */
    private ColorStateList msgTextColors;

    public RCampaignScheduleAdapter(List<CampaignScheduleBean> data) {
        super(R.layout.item_referee_campaign_schedule, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CampaignScheduleBean item) {
        String time = MyUtil.changeDateFormat(item.scheduleDate, "yyyy-MM-dd", "yyyy年MM月");

        // Month header is shown only for the first item of each month
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.year_month, true);
            helper.setText(R.id.year_month, time);
        } else {
            // Headers depend only on the previous row, so months group correctly only when the
            // list is ordered by scheduleDate.
            if (TextUtils.equals(MyUtil.changeDateFormat(getData().get(helper.getAdapterPosition() - 1).scheduleDate, "yyyy-MM-dd", "yyyy年MM月"), time)) {
                helper.setGone(R.id.year_month, false);
            } else {
                helper.setGone(R.id.year_month, true);
                helper.setText(R.id.year_month, time);
            }
        }

        RoundTextView modifyTag = helper.getView(R.id.modify_tag);
        // A zero scheduleId gets the default-settings tag; a nonzero one is tagged as an
        // individual change, or as having orders once curNum is nonzero.
        if (item.scheduleId != 0) {
            if (item.curNum != 0) {
                modifyTag.setBgColor(mContext.getResources().getColor(R.color.colorOrderState2));
                modifyTag.setText("存在订单");
            } else {
                modifyTag.setBgColor(mContext.getResources().getColor(R.color.colorLabel2));
                modifyTag.setText("单独修改");
            }
        } else {
            modifyTag.setBgColor(mContext.getResources().getColor(R.color.colorOrderState1));
            modifyTag.setText("默认设置");
        }

        helper.setText(R.id.date, MyUtil.changeDateFormat(item.scheduleDate, "yyyy-MM-dd", "dd日"));

        TextView msg = helper.getView(R.id.msg);
        if (msgTextColors == null) {
            msgTextColors = msg.getTextColors();
        }
        msg.setTextColor(msgTextColors);

        // A non-empty offTime closes the day and overrides every count-based state below.
        if (!TextUtils.isEmpty(item.offTime)) {
            helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.colorNewText1));
            helper.setText(R.id.state, "当日关闭");
            helper.setText(R.id.msg, "当日未开放");
        } else if (item.curNum < item.promotionNum) {
            if (!TextUtils.isEmpty(item.lockTime)) {
                helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.colorOrderState2));
                helper.setText(R.id.state, mContext.getResources().getString(R.string.campaign_state_settle_advance));
                helper.setText(R.id.msg, item.curNum + "人报名，场馆在活动成团前已提前满团");
            } else {
                // The deadline is 21:00 on the schedule date; once MyUtil's check against curTime
                // reports it passed, the group counts as failed.
                if (MyUtil.isCampaignTimeOut(item.scheduleDate + " 21:00:00", curTime)) {
                    helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.colorOrderState3));
                    helper.setText(R.id.state, mContext.getResources().getString(R.string.campaign_state_failure));
                    helper.setText(R.id.msg, item.curNum + "人报名，在规定时间内报名人数未达成团人数");
                } else {
                    helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.colorOrderState1));
                    helper.setText(R.id.state, mContext.getResources().getString(R.string.campaign_state_wait_group));
                    helper.setText(R.id.msg, item.curNum + "人报名，还差" + (item.promotionNum - item.curNum) + "人成团");
                }
            }
        } else if (item.curNum < item.limitNum) {
            helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.colorOrderState2));
            helper.setText(R.id.state, mContext.getResources().getString(R.string.campaign_state_already_group));
            if (!TextUtils.isEmpty(item.lockTime)) {
                helper.setText(R.id.msg, item.curNum + "人报名，活动已结束");
            } else {
                helper.setText(R.id.msg, item.curNum + "人报名，还剩" + (item.limitNum - item.curNum) + "个名额");
            }
        } else {
            helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.colorOrderState2));
            helper.setText(R.id.state, mContext.getResources().getString(R.string.campaign_state_complete_group));
            helper.setTextColor(R.id.msg, mContext.getResources().getColor(R.color.colorNewText1));
            if (!TextUtils.isEmpty(item.lockTime)) {
                helper.setText(R.id.msg, item.curNum + "人报名,活动已结束");
            } else {
                helper.setText(R.id.msg, item.curNum + "人报名,名额已满");
            }
        }
    }

    /**
     * Must be called with the current time before the list binds, since rows compare their
     * deadline against it.
     */
    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }
}
