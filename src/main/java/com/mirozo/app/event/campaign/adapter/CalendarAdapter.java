/*
 * Binds one calendar cell per schedule, turning its date, head counts and timestamps into a date,
 * a price and a one-word status, with colors and a background that depend on whether the cell is
 * selected. The list comes from the constructor. The campaign, the cheapest schedule and the
 * most-joined schedule arrive through setters and are read on every bind, so they must be set
 * before the list is shown or refreshed. Cells with no schedule date are drawn blank. Each status
 * branch sets every text and color it uses, because BaseViewHolder views are reused between rows.
 */
package com.mirozo.app.event.campaign.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.event.campaign.bean.CampaignBean;
import com.mirozo.app.event.campaign.bean.CampaignScheduleBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

import java.util.List;

public class CalendarAdapter extends BaseQuickAdapter<CampaignScheduleBean, BaseViewHolder> {

    private int viewWidth;
    /**
     * The schedule with the lowest unit price. It is read only for unselected cells, where every
     * schedule with the same price gets the highlight color.
     */
    private CampaignScheduleBean campaignMinUnitPriceBean;//最低单价场次
    /**
     * The schedule with the highest sign-up count. Every formed-group schedule whose curNum equals
     * its curNum is labelled 热门, so all ties are marked.
     */
    private CampaignScheduleBean campaignMaxCurNumBean;//最多人数场次
    /**
     * Supplies curTime and stopTime to every time-out check, and unitPrice to the lowest-price
     * test. convert dereferences it without a null check.
     */
    private CampaignBean campaignBean;

    public CalendarAdapter(List<CampaignScheduleBean> items, int viewWidth) {
        super(R.layout.item_calendar, items);
        this.viewWidth = viewWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, CampaignScheduleBean item) {
        RoundLinearLayout view = helper.getView(R.id.select_bg);
        // A schedule without scheduleDate falls to the bottom branch, which sets a transparent
        // background and empties all three texts.
        if (!TextUtils.isEmpty(item.scheduleDate)) {
            helper.setText(R.id.date_text,"" + item.date);
            // Selected cells draw every text in white on the colorOtherText2 background set after
            // the status branches. Unselected cells use colorNewText1 or colorNewText2 text on a
            // transparent background.
            if (item.isSelect) {
                helper.setTextColor(R.id.price_text, mContext.getResources().getColor(R.color.white));
                // The price is written first and is replaced with ￥? only when the schedule has an
                // offTime.
                helper.setText(R.id.price_text,"￥" + item.unitPrice);
                // Order of precedence: offTime beats everything, then the head count picks one of
                // three bands. With promotionNum 5 and limitNum 10, a curNum of 3 lands in the
                // first band, 7 in the second, and 10 or more in the last.
                if (!TextUtils.isEmpty(item.offTime)) {//已下架
                    helper.setTextColor(R.id.date_text, mContext.getResources().getColor(R.color.white));
                    helper.setTextColor(R.id.state_text, mContext.getResources().getColor(R.color.white));
                    helper.setText(R.id.state_text,"暂无");
                    helper.setText(R.id.price_text,"￥?");
                } else if (item.curNum < item.promotionNum) {
                    if (!TextUtils.isEmpty(item.lockTime)) {//已封场:如果基础人数没有达到限时优惠参团人数，主动封场时
                        helper.setTextColor(R.id.date_text, mContext.getResources().getColor(R.color.white));
                        helper.setTextColor(R.id.state_text, mContext.getResources().getColor(R.color.white));
                        helper.setText(R.id.state_text,"已满");
                    } else if (MyUtil.isCampaignTimeOut(item.scheduleDate + " 21:00:00", campaignBean.curTime)) {//超时
                        helper.setTextColor(R.id.date_text, mContext.getResources().getColor(R.color.white));
                        helper.setTextColor(R.id.state_text, mContext.getResources().getColor(R.color.white));
                        helper.setText(R.id.state_text,"超时");
                    } else {//参团中
                        helper.setTextColor(R.id.date_text, mContext.getResources().getColor(R.color.white));
                        helper.setTextColor(R.id.state_text, mContext.getResources().getColor(R.color.white));
                        // A schedule still gathering gets no label. The text must still be cleared
                        // so that a reused cell does not keep an older status.
                        helper.setText(R.id.state_text,"");
                    }
                } else if (item.curNum < item.limitNum) {
                    // From the promotion count upward, the deadline is the campaign's stopTime on
                    // the schedule date. A stopTime of 18:30 yields the schedule date followed by
                    // 18:30, parsed with the minute pattern, while curTime is parsed with seconds.
                    boolean timeOut = MyUtil.isTimeOut(item.scheduleDate + " " + campaignBean.stopTime, "yyyy-MM-dd HH:mm", campaignBean.curTime, "yyyy-MM-dd HH:mm:ss");
                    if (timeOut) {//报名已结束
                        helper.setTextColor(R.id.date_text, mContext.getResources().getColor(R.color.white));
                        helper.setTextColor(R.id.state_text, mContext.getResources().getColor(R.color.white));
                        helper.setText(R.id.state_text,"结束");
                    } else {//已成团
                        helper.setTextColor(R.id.date_text, mContext.getResources().getColor(R.color.white));
                        helper.setTextColor(R.id.state_text, mContext.getResources().getColor(R.color.white));
                        // The curNum != 0 guard stops a zero maximum from matching. Every schedule
                        // tied with the maximum count shows 热门.
                        if (campaignMaxCurNumBean != null && campaignMaxCurNumBean.curNum != 0 && item.curNum == campaignMaxCurNumBean.curNum) {//当前报名人数最多的那一场
                            helper.setText(R.id.state_text,"热门");
                        } else {
                            helper.setText(R.id.state_text,"成团");
                        }
                    }
                } else {//人数已满
                    // This is the same stop-time check as the middle band, so a full schedule past
                    // its deadline reads 结束 rather than 已满.
                    boolean timeOut = MyUtil.isTimeOut(item.scheduleDate + " " + campaignBean.stopTime, "yyyy-MM-dd HH:mm", campaignBean.curTime, "yyyy-MM-dd HH:mm:ss");
                    if (timeOut) {//报名已结束
                        helper.setTextColor(R.id.date_text, mContext.getResources().getColor(R.color.white));
                        helper.setTextColor(R.id.state_text, mContext.getResources().getColor(R.color.white));
                        helper.setText(R.id.state_text,"结束");
                    } else {//已满
                        helper.setTextColor(R.id.date_text, mContext.getResources().getColor(R.color.white));
                        helper.setTextColor(R.id.state_text, mContext.getResources().getColor(R.color.white));
                        helper.setText(R.id.state_text,"已满");
                    }
                }
                // The background is applied once after the status branches, since it depends only
                // on selection.
                view.setBgWithDownColor(mContext.getResources().getColor(R.color.colorOtherText2));
            } else {
                helper.setText(R.id.price_text,"￥" + item.unitPrice);
                // The highlight applies only when the cheapest schedule is below the campaign's
                // own unitPrice. With a campaign price of 50 and a cheapest of 40, every schedule
                // priced 40 gets colorOtherText1; a cheapest of 50 highlights none.
                if (campaignMinUnitPriceBean != null && campaignMinUnitPriceBean.unitPrice < campaignBean.unitPrice && item.unitPrice == campaignMinUnitPriceBean.unitPrice) {//最低单价场次
                    helper.setTextColor(R.id.price_text, mContext.getResources().getColor(R.color.colorOtherText1));
                } else {
                    helper.setTextColor(R.id.price_text, mContext.getResources().getColor(R.color.colorNewText1));
                }
                // The unavailable, sealed, timed-out, ended and full states below replace the
                // price color chosen above with colorNewText2.
                if (!TextUtils.isEmpty(item.offTime)) {//已下架
                    helper.setTextColor(R.id.date_text, mContext.getResources().getColor(R.color.colorNewText2));
                    helper.setTextColor(R.id.state_text, mContext.getResources().getColor(R.color.colorNewText2));
                    helper.setTextColor(R.id.price_text, mContext.getResources().getColor(R.color.colorNewText2));
                    helper.setText(R.id.state_text,"暂无");
                    helper.setText(R.id.price_text,"￥?");
                } else if (item.curNum < item.promotionNum) {
                    if (!TextUtils.isEmpty(item.lockTime)) {//已封场:如果基础人数没有达到限时优惠参团人数，主动封场时
                        helper.setTextColor(R.id.date_text, mContext.getResources().getColor(R.color.colorNewText2));
                        helper.setTextColor(R.id.state_text, mContext.getResources().getColor(R.color.colorNewText2));
                        helper.setTextColor(R.id.price_text, mContext.getResources().getColor(R.color.colorNewText2));
                        helper.setText(R.id.state_text,"已满");
                    } else if (MyUtil.isCampaignTimeOut(item.scheduleDate + " 21:00:00", campaignBean.curTime)) {//超时
                        helper.setTextColor(R.id.date_text, mContext.getResources().getColor(R.color.colorNewText2));
                        helper.setTextColor(R.id.state_text, mContext.getResources().getColor(R.color.colorNewText2));
                        helper.setTextColor(R.id.price_text, mContext.getResources().getColor(R.color.colorNewText2));
                        helper.setText(R.id.state_text,"超时");
                    } else {//参团中
                        // Open schedules keep the price color chosen by the lowest-price test.
                        helper.setTextColor(R.id.date_text, mContext.getResources().getColor(R.color.colorNewText1));
                        helper.setTextColor(R.id.state_text, mContext.getResources().getColor(R.color.colorNewText1));
                        helper.setText(R.id.state_text,"");
                    }
                } else if (item.curNum < item.limitNum) {
                    boolean timeOut = MyUtil.isTimeOut(item.scheduleDate + " " + campaignBean.stopTime, "yyyy-MM-dd HH:mm", campaignBean.curTime, "yyyy-MM-dd HH:mm:ss");
                    if (timeOut) {//报名已结束
                        helper.setTextColor(R.id.date_text, mContext.getResources().getColor(R.color.colorNewText2));
                        helper.setTextColor(R.id.state_text, mContext.getResources().getColor(R.color.colorNewText2));
                        helper.setTextColor(R.id.price_text, mContext.getResources().getColor(R.color.colorNewText2));
                        helper.setText(R.id.state_text,"结束");
                    } else {//已成团
                        helper.setTextColor(R.id.date_text, mContext.getResources().getColor(R.color.colorNewText1));
                        if (campaignMaxCurNumBean != null && campaignMaxCurNumBean.curNum != 0 && item.curNum == campaignMaxCurNumBean.curNum) {//当前报名人数最多的那一场
                            // Unselected cells also color the label: colorPriceText for 热门 and
                            // colorOtherText1 for 成团.
                            helper.setTextColor(R.id.state_text, mContext.getResources().getColor(R.color.colorPriceText));
                            helper.setText(R.id.state_text,"热门");
                        } else {
                            helper.setTextColor(R.id.state_text, mContext.getResources().getColor(R.color.colorOtherText1));
                            helper.setText(R.id.state_text,"成团");
                        }
                    }
                } else {//人数已满
                    boolean timeOut = MyUtil.isTimeOut(item.scheduleDate + " " + campaignBean.stopTime, "yyyy-MM-dd HH:mm", campaignBean.curTime, "yyyy-MM-dd HH:mm:ss");
                    if (timeOut) {//报名已结束
                        helper.setTextColor(R.id.date_text, mContext.getResources().getColor(R.color.colorNewText2));
                        helper.setTextColor(R.id.state_text, mContext.getResources().getColor(R.color.colorNewText2));
                        helper.setTextColor(R.id.price_text, mContext.getResources().getColor(R.color.colorNewText2));
                        helper.setText(R.id.state_text,"结束");
                    } else {//已满
                        helper.setTextColor(R.id.date_text, mContext.getResources().getColor(R.color.colorNewText2));
                        helper.setTextColor(R.id.state_text, mContext.getResources().getColor(R.color.colorNewText2));
                        helper.setTextColor(R.id.price_text, mContext.getResources().getColor(R.color.colorNewText2));
                        helper.setText(R.id.state_text,"已满");
                    }
                }
                view.setBgWithDownColor(mContext.getResources().getColor(R.color.transparent));
            }
        } else {
            view.setBgWithDownColor(mContext.getResources().getColor(R.color.transparent));
            helper.setText(R.id.date_text,"");
            helper.setText(R.id.price_text,"");
            helper.setText(R.id.state_text,"");
        }
    }

    /**
     * These setters only store the reference and trigger no redraw. After changing them, rebind
     * the cells, for example with notifyDataSetChanged, so they show the new values.
     */
    public void setCampaignMinUnitPriceBean(CampaignScheduleBean campaignMinUnitPriceBean) {
        this.campaignMinUnitPriceBean = campaignMinUnitPriceBean;
    }

    public void setCampaignMaxCurNumBean(CampaignScheduleBean campaignMaxCurNumBean) {
        this.campaignMaxCurNumBean = campaignMaxCurNumBean;
    }

    /**
     * Must be called before any bind reaches a time check or the lowest-price test.
     */
    public void setCampaignBean(CampaignBean campaignBean) {
        this.campaignBean = campaignBean;
    }

}
