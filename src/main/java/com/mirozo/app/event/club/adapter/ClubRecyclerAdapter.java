/*
 * Binds a plain list of clubs, without their campaigns. Each row shows the name, address, device
 * tag, rating and photo. The row registers clicks on the watch_fight, fast_fight and club_img
 * views. Its own onItemChildClick responds only to club_img, opening that club's page; the other
 * registered ids do nothing in this handler.
 */
package com.mirozo.app.event.club.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dl7.tag.TagLayout;
import com.mirozo.app.R;
import com.mirozo.app.event.club.bean.ClubBean;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.RatingBar;

import java.util.List;

public class ClubRecyclerAdapter extends BaseQuickAdapter<ClubBean, BaseViewHolder>implements BaseQuickAdapter.OnItemChildClickListener{
    public ClubRecyclerAdapter(List<ClubBean> data) {
        super(R.layout.item_club, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubBean item) {
        helper.setText(R.id.club_name,item.clubName);
        helper.setText(R.id.club_location,"地址："+item.city+item.addr);
        TagLayout tagLayout = helper.getView(R.id.tag_layout);
        // Clearing is needed because a recycled row still holds the previous club's tag.
        tagLayout.cleanTags();
        if(item.deviceType == 2){
            tagLayout.addTag(mContext.getResources().getString(R.string.ck600));
            //监听
            helper.addOnClickListener(R.id.watch_fight);
            //设置可见
            helper.setGone(R.id.watch_fight,true);
        }else {
            helper.setGone(R.id.watch_fight,false);
        }

        // fast_fight and club_img are registered on every row, unlike watch_fight, which is only
        // registered for deviceType 2.
        helper.addOnClickListener(R.id.fast_fight);
        helper.addOnClickListener(R.id.club_img);
        helper.setText(R.id.club_point,item.star+"分");
        RatingBar ratingBar = helper.getView(R.id.rating_bar);
        // Halves the string score, e.g. "6" gives 3 stars; star must parse as a float.
        ratingBar.setStar(Float.valueOf(item.star)/2);
        ImageView clubImg = helper.getView(R.id.club_img);
        MyUtil.setImageWithErrorEmpty(mContext.getApplicationContext(),item.clubPhoto,clubImg, R.mipmap.load_default_r, R.mipmap.load_empty_r);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.club_img:
                // position indexes this adapter's own data, so the clubId comes from the row that
                // was tapped.
                ActivityStartUtil.startClubPageActivity(mContext,getData().get(position).clubId);
                break;
        }
    }

}
