/*
 * Binds one review row per comment: avatar, name, score, text, formatted time, a level badge and a
 * grid of media thumbnails. Each thumbnail opens the image detail screen at its own index over the
 * full list of media paths. That list is rebuilt on the comment object during each bind, and the
 * screen is launched from the activity passed to the constructor.
 */
package com.mirozo.app.event.campaign.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.event.campaign.bean.CampaignCommentBean;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.RatingBar;
import com.mirozo.app.widget.SquareLayout;

import java.util.ArrayList;
import java.util.List;

public class CampaignCommentAdapter extends BaseQuickAdapter<CampaignCommentBean, BaseViewHolder> {

    /**
     * Used only as the context that launches the image detail screen; thumbnail views are created
     * with mContext.
     */
    private Activity activity;

    public CampaignCommentAdapter(List<CampaignCommentBean> items, Activity activity) {
        super(R.layout.item_campaign_comment, items);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CampaignCommentBean item) {
        MyUtil.setAvatar(mContext.getApplicationContext(), item.userPhoto, (ImageView) helper.getView(R.id.user_img));
        RatingBar ratingBar = helper.getView(R.id.rating_bar);
        // The score is converted to float and halved for the star widget. A star of 9 fills 4.5
        // stars, while the label beside it still reads 9分.
        ratingBar.setStar(Float.valueOf(item.star) / 2);
        helper.setText(R.id.point,item.star + "分");
        helper.setText(R.id.user_name, item.userName);
        //用户评论内容
        helper.setText(R.id.comment_content, item.comment);
        helper.setText(R.id.comment_time,MyUtil.formatTime(item.commentTime));
        //用户等级
        if (MyUtil.getUserLevelImg().get(MyUtil.cutLevel(item.level)) != null) {
            helper.setImageResource(R.id.user_level, MyUtil.getUserLevelImg().get(MyUtil.cutLevel(item.level)));
        } else {
            ((ImageView) helper.getView(R.id.user_level)).setImageDrawable(null);
        }
        //视频图片集合
        SquareLayout squareLayout = helper.getView(R.id.squareLayout);
        // Rows are reused, so the old thumbnails are removed before this comment's set is added.
        // Without this they would pile up across binds.
        squareLayout.removeAllViews();
        if (item.media != null && item.media.size() > 0) {
            squareLayout.setVisibility(View.VISIBLE);
            // mediaString lives on the item and is cleared before it is refilled, so binding the
            // same comment again does not duplicate paths. The click listeners read this same list
            // when a thumbnail is tapped.
            if (item.mediaString == null) {
                item.mediaString = new ArrayList<String>();
            }
            item.mediaString.clear();
            for (int i = 0; i < item.media.size(); i++) {
                item.mediaString.add(ImageVideoUtils.getMediaPath(item.media.get(i).path));
                //添加图片
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The index travels in the view tag, and the listener reads it back from the
                // clicked view. The loop variable i is not effectively final, so the anonymous
                // listener cannot capture it.
                imageView.setTag(R.id.img_id, i);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityStartUtil.startImageDetailActivity(activity, ((Integer) v.getTag(R.id.img_id)), item.mediaString, true);
                    }
                });
                MyUtil.setImageSquare(mContext, item.media.get(i).path, imageView);
                squareLayout.addView(imageView);
            }
        } else {
            squareLayout.setVisibility(View.GONE);
        }
    }

}
