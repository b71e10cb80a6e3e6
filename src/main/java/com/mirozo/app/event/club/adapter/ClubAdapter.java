/*
 * Binds a list of clubs, each row carrying its own nested list of that club's campaigns. For each
 * club, convert fills the text, tags, rating and photo. If the club has campaigns, it also
 * attaches a ClubCampaignAdapter to the row's inner RecyclerView and registers this outer adapter
 * as that inner adapter's listener. Tapping a campaign row therefore comes back to onItemClick
 * here, which opens the campaign's detail page.
 */
package com.mirozo.app.event.club.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dl7.tag.TagLayout;
import com.mirozo.app.R;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.event.campaign.bean.CampaignBean;
import com.mirozo.app.event.club.bean.ClubBean;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.RatingBar;

import java.util.List;

public class ClubAdapter extends BaseQuickAdapter<ClubBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    public ClubAdapter(List<ClubBean> data) {
        super(R.layout.item_club_with_campaign, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubBean item) {
        // The distance label shows a no-location message when the device position or the club's
        // coordinates are empty; otherwise it is cleared.
        if(TextUtils.isEmpty(MainApplication.lat)||TextUtils.isEmpty(MainApplication.lng)||TextUtils.isEmpty(item.latitude)||TextUtils.isEmpty(item.longitude)){
            helper.setText(R.id.distance_text,"场馆暂无定位");
        }else {
            helper.setText(R.id.distance_text,"");
        }
        helper.setText(R.id.club_name,item.clubName);
        helper.setText(R.id.club_location,"地址："+item.city+item.addr);
        TagLayout tagLayout = helper.getView(R.id.tag_layout);
        // Rows are recycled, so tags left from a previous club are cleared before the tag for this
        // club is added.
        tagLayout.cleanTags();
        // Only deviceType 2 gets the extra tag and a visible, clickable watch_fight button; every
        // other value hides the button.
        if(item.deviceType == 2){
            tagLayout.addTag(mContext.getResources().getString(R.string.ck600));
            helper.addOnClickListener(R.id.watch_fight);
            helper.setGone(R.id.watch_fight,true);
        }else {
            helper.setGone(R.id.watch_fight,false);
        }
        helper.setText(R.id.club_point,item.star+"分");
        RatingBar ratingBar = helper.getView(R.id.rating_bar);
        // star is a string score on a scale twice the bar's, so "8.0" shows as 4 stars; it must
        // parse as a float.
        ratingBar.setStar(Float.valueOf(item.star)/2);
        ImageView clubImg = helper.getView(R.id.club_img);
        MyUtil.setImageWithErrorEmpty(mContext.getApplicationContext(),item.clubPhoto,clubImg, R.mipmap.load_default_s, R.mipmap.load_empty_s);

        RecyclerView campaignRecycler = helper.getView(R.id.campaign_recycler);
        if(item.campaign!=null&&item.campaign.size()>0){
            campaignRecycler.setVisibility(View.VISIBLE);
            // A fresh LinearLayoutManager is set on every bind, replacing any earlier one on a
            // recycled row.
            campaignRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            // A recycled row may already hold a ClubCampaignAdapter, which is reused and only
            // given this club's list through setNewData.
            ClubCampaignAdapter campaignAdapter = (ClubCampaignAdapter) campaignRecycler.getAdapter();
            if (campaignAdapter == null) {
                campaignAdapter = new ClubCampaignAdapter(item.campaign);
            }
            campaignAdapter.setNewData(item.campaign);
            //条目子view监听
            campaignAdapter.setOnItemChildClickListener(this);
            //设置条目监听
            campaignAdapter.setOnItemClickListener(this);
            campaignRecycler.setAdapter(campaignAdapter);
        }else {
            // With no campaigns, whether the list is null or empty, the inner list is hidden so a
            // recycled row shows none.
            campaignRecycler.setVisibility(View.GONE);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Builds a centred "more" label with 10dp padding on every side; tapping it opens the club
     * page for the given clubId.
     */
    private View getFooterView(final int clubId) {
        TextView campaignText = new TextView(mContext);
        campaignText.setGravity(Gravity.CENTER);
        campaignText.setPadding(MyUtil.dip2px(mContext,10),MyUtil.dip2px(mContext,10),MyUtil.dip2px(mContext,10),MyUtil.dip2px(mContext,10));
        campaignText.setText("更多");
        campaignText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityStartUtil.startClubPageActivity(mContext,clubId);
            }
        });

        return campaignText;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter passed in is the inner ClubCampaignAdapter registered in convert, so its
        // item at position is a CampaignBean; its campaignId opens the detail page, with an empty
        // string as the third argument.
        ActivityStartUtil.startCampaignDetailActivity(mContext,((CampaignBean)adapter.getData().get(position)).campaignId,"");
    }
}
