/*
 * Renders an article detail page as one flat list. Its rows are the short post body, rich-content
 * blocks, a footer with time and comment count, and comments. convert reads each item's type and
 * hands the matching sub-bean of ArticleDetailItemBean to coverShort, coverRich, coverBottom or
 * coverComment. Taps in the short body and in nested reply lists call back through an optional
 * UseListener, while other taps are registered as child clicks for the adapter's owner. Each
 * comment row hosts its own RecyclerView, driven by the inner ChildCommentRecyclerAdapter, which
 * styles reply author names as links to their profiles.
 */
package com.mirozo.app.communityNew.adapter;

import android.content.res.Resources;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.communityNew.bean.ArticleCommentBean;
import com.mirozo.app.communityNew.bean.ArticleContentRichBean;
import com.mirozo.app.communityNew.bean.ArticleContentShortBean;
import com.mirozo.app.communityNew.bean.ArticleDetailItemBean;
import com.mirozo.app.communityNew.bean.ArticleFunctionBean;
import com.mirozo.app.communityNew.bean.ChildCommentBean;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.CustomTextView.TextViewFixTouchConsume;
import com.mirozo.app.widget.SquareLayout;
import com.mirozo.app.widget.glide.target.ArticleImageTarget;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.roundView.ShapeImageView;
import com.sendtion.xrichtext.DataImageView;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailAdapterNew extends BaseMultiItemQuickAdapter<ArticleDetailItemBean, BaseViewHolder> {
  /**
   * Used to size rich-content images to the screen minus side margins.
   */
  private int screenWidth;
  private UseListener useListener;
  /**
   * Cached whenever a holder is created; coverComment and the reply adapter read it, which works
   * because a comment's holder always exists before its rows are bound.
   */
  private Resources resource;

  public ArticleDetailAdapterNew(List<ArticleDetailItemBean> data, int screenWidth) {
    super(data);
    this.screenWidth = screenWidth;
    addItemType(ArticleDetailItemBean.ITEM_TYPE_DETAIL_SHORT, R.layout.item_article_detail_short_new);// 添加多种类型布局
    addItemType(ArticleDetailItemBean.ITEM_TYPE_DETAIL_RICH, R.layout.item_article_detail_rich_new);
    addItemType(ArticleDetailItemBean.ITEM_TYPE_DETAIL_BOTTOM, R.layout.item_article_detail_bottom_new);
    addItemType(ArticleDetailItemBean.ITEM_TYPE_COMMENT, R.layout.item_article_detail_comment_new);
  }

  @Override protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
    BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
    resource = mContext.getResources();
    return holder;
  }

  @Override protected void convert(BaseViewHolder helper, ArticleDetailItemBean item) {
    // Case numbers must match those passed to addItemType; a type outside 1 to 4 binds nothing.
    switch (item.getItemType()) {
      case ArticleDetailItemBean.ITEM_TYPE_DETAIL_SHORT:
        coverShort(helper, item.contentShortBean);
        break;
      case ArticleDetailItemBean.ITEM_TYPE_DETAIL_RICH:
        coverRich(helper, item.contentRichBean);
        break;
      case ArticleDetailItemBean.ITEM_TYPE_DETAIL_BOTTOM:
        coverBottom(helper, item.functionBean);
        break;
      case ArticleDetailItemBean.ITEM_TYPE_COMMENT:
        coverComment(helper, item.commentBean);
        break;
    }
  }

  private void coverShort(BaseViewHolder helper, ArticleContentShortBean item) {
    TextView shortContent = helper.getView(R.id.article_text);
    SquareLayout shortMedia = helper.getView(R.id.squareLayout);
    RelativeLayout video_layout = helper.getView(R.id.video_layout);
    ImageView video_img = helper.getView(R.id.video_img);
    ImageView play_video = helper.getView(R.id.play_video);

    //文字部分
    if (!TextUtils.isEmpty(item.shortContent)) {
      shortContent.setVisibility(View.VISIBLE);
      shortContent.setText(item.shortContent);
    } else {
      shortContent.setVisibility(View.GONE);
    }

    //图片部分
    if (item.shortMedia.size() > 0) {
      if (item.shortMedia.get(0).mime.equals("video/mp4")) {
        shortMedia.setVisibility(View.GONE);
        video_layout.setVisibility(View.VISIBLE);
        String imgPath = item.shortMedia.get(0).getMediaThumb();
        MyUtil.setImageWithErrorEmpty(mContext.getApplicationContext(), imgPath, video_img, R.mipmap.load_default_r, R.mipmap.load_default_r);
        play_video.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            if (useListener != null) {
              useListener.shortPlayVideo(item.shortMedia.get(0).getMediaPath());
            }
          }
        });
      } else if (item.shortMedia.get(0).mime.equals("image/jpeg")) {
        shortMedia.setVisibility(View.VISIBLE);
        video_layout.setVisibility(View.GONE);
        // Clearing first is required because the holder may be recycled from another post; adding
        // without removing would stack old thumbnails beside the new ones.
        shortMedia.removeAllViews();
        // Collects full-size paths in media order so a long press can find the path through the
        // index stored in the view's tag.
        final List<String> listString = new ArrayList<>();
        for (int i = 0; i < item.shortMedia.size(); i++) {
          listString.add(item.shortMedia.get(i).getMediaPath());
          ShapeImageView imageView = new ShapeImageView(mContext);
          imageView.invalidate(ShapeImageView.SHAPE_ROUND_RECT, ShapeImageView.DIRECTION_BOTTOM, MyUtil.mm2px(mContext.getResources(), 13));
          imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
          // The tag carries the loop index, e.g. the third thumbnail stores 2, so the shared
          // listeners report which image was tapped while the thumbnail list still holds the full
          // paths.
          imageView.setTag(R.id.img_id, i);
          imageView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              if (useListener != null) {
                int pos = (int) v.getTag(R.id.img_id);
                useListener.shortImgClick(v, pos);
              }
            }
          });
          imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
              if (useListener != null) {
                int pos = (int) v.getTag(R.id.img_id);
                useListener.shortImgLongClickClick(v, listString.get(pos));
              }
              // Returning true consumes the long press.
              return true;
            }
          });
          MyUtil.setImageWithErrorEmpty(mContext.getApplicationContext(), item.shortMedia.get(i).getMediaThumb(), imageView, R.mipmap.load_default_s, R.mipmap.load_default_s);
          shortMedia.addView(imageView);
        }
      }
    }
  }

  private void coverRich(BaseViewHolder helper, ArticleContentRichBean item) {
    // Exactly one of four views is made visible per richType: 0 text, 1 still image, 2 video
    // thumbnail, 3 GIF. Every case sets all four because holders of this one layout are reused
    // across rich types.
    switch (item.richType) {
      case ArticleContentRichBean.DETAIL_RICH_TEXT:
        helper.setGone(R.id.text_view, true);
        helper.setGone(R.id.image_view, false);
        helper.setGone(R.id.gif_view,false);
        helper.setGone(R.id.video_view_layout, false);
        TextView textView = helper.getView(R.id.text_view);

        textView.setLineSpacing(8f, 1f);//设置行间距
        // richContent is treated as HTML markup and rendered as styled text.
        textView.setText(Html.fromHtml(item.richContent));
        MyUtil.DLog("DETAIL_RICH_TEXT", Html.fromHtml(item.richContent).toString());
        break;
      case ArticleContentRichBean.DETAIL_RICH_IMAGE:
        helper.setGone(R.id.text_view, false);
        helper.setGone(R.id.image_view, true);
        helper.setGone(R.id.gif_view,false);
        helper.setGone(R.id.video_view_layout, false);
        DataImageView imageView = helper.getView(R.id.image_view);
        // Width is screenWidth minus twice the converted 45 margin. The int cast applies before
        // doubling, e.g. a screen of 1080 and a conversion of 60.5 gives 1080 - 60*2 = 960.
        imageView.setCusWidth(screenWidth - (int) MyUtil.mm2px(mContext.getResources(), 45) * 2);
        String imgPath = item.richContent;
        MyUtil.DLog("DETAIL_RICH_IMAGE", imgPath);
        // Passing Integer.MIN_VALUE to override is Glide's original-size value, so
        // ArticleImageTarget receives the bitmap unscaled rather than fitted to the view.
        RequestOptions imageOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .placeholder(R.mipmap.load_default_r).override(Integer.MIN_VALUE, Integer.MIN_VALUE)
            .dontAnimate();
        Glide.with(mContext.getApplicationContext()).asBitmap().load(imgPath).apply(imageOptions)
            .into(new ArticleImageTarget(imageView));
        // Click and long click on the picture go to the owner's child listeners, not to
        // UseListener.
        helper.addOnClickListener(R.id.image_view);
        helper.addOnLongClickListener(R.id.image_view);
        break;
      case ArticleContentRichBean.DETAIL_RICH_GIF:
        helper.setGone(R.id.text_view, false);
        helper.setGone(R.id.image_view, false);
        helper.setGone(R.id.video_view_layout, false);
        helper.setGone(R.id.gif_view,true);
        DataImageView gif_view = helper.getView(R.id.gif_view);
        gif_view.setCusWidth(screenWidth - (int) MyUtil.mm2px(mContext.getResources(), 45) * 2);
        String gifPath = item.richContent;
        MyUtil.DLog("DETAIL_RICH_IMAGE", gifPath);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);// 设置图片缓存模式
        // asGif keeps the animation instead of decoding a single frame.
        Glide.with(mContext.getApplicationContext()).asGif().load(gifPath).apply(options).into(gif_view);
        helper.addOnClickListener(R.id.gif_view);
        helper.addOnLongClickListener(R.id.gif_view);
        break;
      case ArticleContentRichBean.DETAIL_RICH_VIDEO:
        helper.setGone(R.id.text_view, false);
        helper.setGone(R.id.image_view, false);
        helper.setGone(R.id.gif_view,false);
        helper.setGone(R.id.video_view_layout, true);
        ImageView video_view = helper.getView(R.id.video_view);
        // The thumbnail comes from item.thumb, not richContent; tapping video_play is reported as
        // a child click.
        String videoPath = item.thumb;
        MyUtil.DLog("DETAIL_RICH_IMAGE", videoPath);
        MyUtil.setImageWithErrorEmpty(mContext.getApplicationContext(), videoPath, video_view, R.mipmap.load_default_r, R.mipmap.load_default_r);
        helper.addOnClickListener(R.id.video_play);
        break;
    }
  }

  private void coverBottom(BaseViewHolder helper, ArticleFunctionBean item) {
    helper.addOnClickListener(R.id.article_report);
    helper.setText(R.id.article_time, MyUtil.formatTime(item.createTime));
    // Shows the count inside full-width brackets, e.g. 12 gives 评论（12）.
    helper.setText(R.id.article_comment_count, "评论（" + item.bottomCommentNum + "）");
  }

  private void coverComment(BaseViewHolder helper, ArticleCommentBean item) {
    ImageView avatar = helper.getView(R.id.comment_avatar);
    String avatarPath = item.userPhoto;
    MyUtil.setAvatarNew(mContext.getApplicationContext(), avatarPath, avatar);
    helper.addOnClickListener(R.id.comment_avatar);

    helper.setText(R.id.comment_user, item.userName);
    helper.addOnClickListener(R.id.comment_user);

    helper.setText(R.id.comment_time, MyUtil.formatTime(item.createTime));

    helper.setText(R.id.comment_content, item.content);
    // childCount drives the reply summary line independently of the child list bound below, so the
    // summary can show even when no reply rows are loaded.
    if (item.childCount == 0) {
      helper.setGone(R.id.recycler_layout, false);
    } else {
      helper.setGone(R.id.recycler_layout, true);
      helper.setText(R.id.comment_reply_num, "共" + item.childCount + "人回复  >");
    }
    helper.addOnClickListener(R.id.comment_reply_num);
    helper.addOnClickListener(R.id.comment_btn);
    helper.addOnClickListener(R.id.comment_content);
    helper.addOnLongClickListener(R.id.comment_content);

    RecyclerView recyclerView = helper.getView(R.id.recycler_view);
    // A fresh layout manager and child adapter are set on every bind, replacing whatever a
    // recycled holder displayed.
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    // recycled holders keep their decoration, so add it only once
    if (recyclerView.getItemDecorationCount() == 0) {
      recyclerView.addItemDecoration(new VerticalItemDecoration((int) MyUtil.mm2px(resource, 20), 0, 0, 0));
    }
    ChildCommentRecyclerAdapter adapter = new ChildCommentRecyclerAdapter(item.child);
    // OnItemClickListener is BaseQuickAdapter's nested interface; a tap forwards the parent
    // comment and the reply's position within item.child.
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (useListener != null) {
          useListener.commentChildListClick(item, position);
        }
      }
    });
    recyclerView.setAdapter(adapter);

    //回复评论
    if (item.child != null && item.child.size() > 0) {
      recyclerView.setVisibility(View.VISIBLE);
    } else {
      recyclerView.setVisibility(View.GONE);
    }
  }

  /**
   * Non-static so its spans can read the outer resource field; mContext inside it refers to this
   * inner adapter's own context.
   */
  private class ChildCommentRecyclerAdapter extends BaseQuickAdapter<ChildCommentBean, BaseViewHolder> {

    public ChildCommentRecyclerAdapter(List<ChildCommentBean> data) {
      super(R.layout.item_comment_reply_new, data);
    }

    @Override protected void convert(BaseViewHolder helper, final ChildCommentBean item) {
      TextViewFixTouchConsume textView = helper.getView(R.id.reply_content);
      // Installs the custom view's link movement method; without a link movement method,
      // ClickableSpan taps would not reach onClick.
      textView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());

      SpannableStringBuilder builder = new SpannableStringBuilder();
      //回复人
      if (item.notifyUserId != 0) {
        builder.append(item.userName);
        builder.setSpan(new ClickableSpan() {
          @Override
          public void onClick(View widget) {
            MeHomePageActivity.startActivity(mContext, item.userId);
          }

          @Override
          public void updateDrawState(TextPaint ds) {
            // Keeps the default span drawing but drops the underline and uses colorJump, so names
            // read as colored text.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(resource.getColor(R.color.colorJump));
          }
        }, 0, item.userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("回复");
        builder.append(item.notifyUserName);
        // The second span starts after the first name plus the two-character 回复, e.g. userName Ann
        // and notifyUserName Bo give a span from 5 to 7.
        builder.setSpan(new ClickableSpan() {
          @Override
          public void onClick(View widget) {

            MeHomePageActivity.startActivity(mContext, item.notifyUserId);
          }

          @Override
          public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(resource.getColor(R.color.colorJump));
          }
        }, (item.userName + "回复").length(), (item.userName + "回复" + item.notifyUserName).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      } else {
        builder.append(item.userName);
        builder.setSpan(new ClickableSpan() {
          @Override
          public void onClick(View widget) {
            MeHomePageActivity.startActivity(mContext, item.userId);
          }

          @Override
          public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(resource.getColor(R.color.colorJump));
          }
        }, 0, item.userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      // Content is appended after the spans are set; SPAN_EXCLUSIVE_EXCLUSIVE keeps the appended
      // text out of the last name's link.
      builder.append("：" + item.content);

      // The SPANNABLE buffer type keeps the clickable spans attached to the displayed text.
      textView.setText(builder, TextView.BufferType.SPANNABLE);
    }
  }

  /**
   * Optional; every callback site checks for null, so taps are ignored until a listener is set.
   */
  public void setUseListener(UseListener useListener) {
    this.useListener = useListener;
  }

  /**
   * Callbacks for taps inside the short body and inside nested reply lists.
   */
  public interface UseListener {
    void shortPlayVideo(String videoPath);

    void shortImgClick(View view, int pos);

    void shortImgLongClickClick(View view, String imagePath);

    void commentChildListClick(ArticleCommentBean item, int position);
  }
}
