/*
 * Binds article list rows for a RecyclerView, picking one of three row layouts by item type:
 * several images (1), one image (2) or a video thumbnail (3). convert first fills the parts every
 * layout shares: review badge, feature icon, title, joined categories, author, time, counters and
 * avatar. It then loads the media for that row's type. Two flags decide whether the review badge
 * and the feature icon appear; they are read on every bind. Taps on the feature, avatar and play
 * views are registered as child clicks for the adapter's owner.
 */
package com.mirozo.app.communityNew.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.communityNew.bean.ArticleItemBean;
import com.mirozo.app.utils.MyUtil;

import java.util.List;

public class ArticleAdapterNew extends BaseMultiItemQuickAdapter<ArticleItemBean, BaseViewHolder> {
  private int screenWidth;
  private boolean isShowFeature;
  private boolean isShowReview;
  private Resources resource;

  public ArticleAdapterNew(List<ArticleItemBean> data, int screenWidth) {
    super(data);
    this.screenWidth = screenWidth;
    // Each number registered here must match the item type the bean reports, because convert later
    // switches on the holder's view type using the same 1, 2 and 3.
    addItemType(ArticleItemBean.ARTICLE_MORE, R.layout.item_article_type_more);// 添加多种类型布局
    addItemType(ArticleItemBean.ARTICLE_ONE, R.layout.item_article_type_one);
    addItemType(ArticleItemBean.ARTICLE_VIDEO, R.layout.item_article_type_video);
  }

  /**
   * Delegates to the two-argument constructor so the three layouts are registered, then turns the
   * review badge on for every row.
   */
  public ArticleAdapterNew(List<ArticleItemBean> data, int screenWidth, boolean isShowReview) {
    this(data, screenWidth);
    this.isShowReview = isShowReview;
  }

  @Override protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
    BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
    resource = mContext.getResources();
    return holder;
  }

  @Override protected void convert(BaseViewHolder helper, ArticleItemBean item) {
    // In review mode an empty reviewTime shows the under-review text and a filled one shows the
    // rejected text; otherwise the badge is hidden explicitly, since a recycled holder keeps the
    // last visibility it was given.
    if (isShowReview) {
      helper.setGone(R.id.review_state, true);
      if (TextUtils.isEmpty(item.reviewTime)) {
        helper.setText(R.id.review_state, "文章审核中");
      } else {
        helper.setText(R.id.review_state, "文章审核不通过");
      }
    } else {
      helper.setGone(R.id.review_state, false);
    }
    // setGone shows the view when its flag is true and hides it otherwise, so the feature icon
    // follows isShowFeature.
    helper.setGone(R.id.article_feature_img, isShowFeature);
    helper.addOnClickListener(R.id.article_feature);
    helper.setText(R.id.article_title, item.title);
    // Categories are joined with " | " between entries, e.g. [news, tech, guide] becomes "news |
    // tech | guide"; a null list leaves the text empty.
    String type = "";
    if (item.categoryList != null) {
      for (int i = 0; i < item.categoryList.size(); i++) {
        if (i == 0) {
          type = type + item.categoryList.get(i);
        } else {
          type = type + " | " + item.categoryList.get(i);
        }
      }
    }
    helper.setText(R.id.article_type, type);
    helper.setText(R.id.article_nickname, item.userName);
    helper.setText(R.id.article_time, MyUtil.formatTime(item.createTime));
    // The leading "" turns formatNumber's result into a String for setText.
    helper.setText(R.id.article_comment, "" + MyUtil.formatNumber(item.commentCount));
    helper.setText(R.id.article_browse, "" + MyUtil.formatNumber(item.readCount));
    helper.setText(R.id.article_praise, "" + MyUtil.formatNumber(item.upvoteCount));
    ImageView avatarImage = helper.getView(R.id.article_avatar);
    String avatarPath = item.userPhoto;
    MyUtil.setAvatarNew(mContext.getApplicationContext(), avatarPath, avatarImage);
    helper.addOnClickListener(R.id.article_avatar);

    // The holder's view type was fixed from the item's type when its layout was inflated, so each
    // case only touches views that exist in that layout.
    switch (helper.getItemViewType()) {
      case ArticleItemBean.ARTICLE_MORE://多图
        LinearLayout linearLayout = helper.getView(R.id.article_imgs);
        // Fills one image per child of the fixed article_imgs row, pairing child i with media
        // entry i, so media must hold at least as many entries as the row has image views.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
          String imgPath = item.media.get(i).getMediaThumb();
          ImageView imageView = (ImageView) linearLayout.getChildAt(i);
          MyUtil.setImageWithErrorEmpty(mContext.getApplicationContext(), imgPath, imageView, R.mipmap.load_default_s, R.mipmap.load_default_s);
        }
        break;
      case ArticleItemBean.ARTICLE_ONE://单图
        ImageView imageOne = helper.getView(R.id.article_img);
        // An empty media list hides the image rather than leaving a recycled holder's previous
        // picture on screen.
        if (item.media.size() > 0) {
          imageOne.setVisibility(View.VISIBLE);
          String imgPath = item.media.get(0).getMediaThumb();
          MyUtil.setImageWithErrorEmpty(mContext.getApplicationContext(), imgPath, imageOne, R.mipmap.load_default_s, R.mipmap.load_default_s);
        } else {
          imageOne.setVisibility(View.GONE);
        }
        break;
      case ArticleItemBean.ARTICLE_VIDEO:
        ImageView video_img = helper.getView(R.id.article_img);
        String imgPath = "";
        // Takes the thumbnail of the first entry whose mime is video/mp4; if no entry matches,
        // imgPath keeps its initial value.
        for (int i = 0; i < item.media.size(); i++) {
          if (TextUtils.equals(item.media.get(i).mime, "video/mp4")) {
            imgPath = item.media.get(i).getMediaThumb();
            break;
          }
        }
        MyUtil.setImageWithErrorEmpty(mContext.getApplicationContext(), imgPath, video_img, R.mipmap.load_default_r, R.mipmap.load_default_r);
        helper.addOnClickListener(R.id.play_video);
        break;
    }
  }

  /**
   * Only the flag changes here; rows already on screen reflect it after they are rebound.
   */
  public void setShowFeature(boolean showFeature) {
    isShowFeature = showFeature;
  }

  public void setShowReview(boolean showReview) {
    isShowReview = showReview;
  }
}
