/*
 * Renders a course detail page as a single list mixing three row kinds, chosen by getItemType(): 1
 * is a piece of rich content, 2 is the function bar and 3 is a question entry. convert sends each
 * row to coverRich, coverFunction or coverComment together with the matching sub-bean. Image, GIF
 * and video rows load through Glide using the application context. The screenWidth and userId
 * given to the constructor size the images and mark the current user's own questions. Clicks are
 * not handled here: child view ids are only registered with addOnClickListener and
 * addOnLongClickListener, for whichever child click listeners the adapter is given.
 */
package com.mirozo.app.courseTrian.course.adapter;

import android.text.Html;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.courseTrian.course.bean.CourseContentBean;
import com.mirozo.app.courseTrian.course.bean.CourseDetailItemBean;
import com.mirozo.app.courseTrian.course.bean.CourseFunctionBean;
import com.mirozo.app.courseTrian.course.bean.CourseQuestionBean;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.glide.target.ArticleImageTarget;
import com.sendtion.xrichtext.DataImageView;

import java.util.List;

public class CourseDetailAdapter extends BaseMultiItemQuickAdapter<CourseDetailItemBean, BaseViewHolder> {
    /**
     * Width that image and GIF rows are sized from in coverRich.
     */
    private int screenWidth = 0;
    /**
     * Compared with each question's userId to mark the current user's own entries.
     */
    private int userId = 0;
    public CourseDetailAdapter(List<CourseDetailItemBean> data, int screenWidth, int userId) {
        super(data);
        this.screenWidth = screenWidth;
        this.userId = userId;
        //1 富文本内容，2 功能栏，3 问答
        addItemType(CourseDetailItemBean.ITEM_TYPE_DETAIL_CONTENT, R.layout.item_course_detail_content);
        addItemType(CourseDetailItemBean.ITEM_TYPE_DETAIL_FUNCTION, R.layout.item_course_detail_function);
        addItemType(CourseDetailItemBean.ITEM_TYPE_QUESTION, R.layout.item_course_detail_question);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailItemBean item) {

        // Each type reads only its own sub-bean, so a type 2 row needs only functionBean. An
        // unknown type binds nothing.
        int itemType = item.getItemType();
        switch (itemType) {
            case CourseDetailItemBean.ITEM_TYPE_DETAIL_CONTENT:
                coverRich(helper, item.contentBean);
                break;
            case CourseDetailItemBean.ITEM_TYPE_DETAIL_FUNCTION:
                coverFunction(helper, item.functionBean);
                break;
            case CourseDetailItemBean.ITEM_TYPE_QUESTION:
                coverComment(helper, item.questionBean);
                break;
            default:
                break;
        }
    }

    /**
     * One layout holds a text view, an image view, a GIF view and a video block. Every branch sets
     * all four visibilities because the holder is recycled across rich types, and a view left
     * visible by an earlier row must be hidden again. A richType outside 0 to 3 changes none of
     * them. shadow_layout is shown whenever isCut is true, whatever the branch.
     */
    private void coverRich(BaseViewHolder helper, CourseContentBean item) {

        //0 文字，1 图片，2 视频，3 GIF
        switch (item.richType){
            case CourseContentBean.DETAIL_RICH_TEXT:
                helper.setGone(R.id.text_view, true);
                helper.setGone(R.id.image_view, false);
                helper.setGone(R.id.gif_view, false);
                helper.setGone(R.id.video_view_layout, false);

                TextView textView = helper.getView(R.id.text_view);

                // richContent is parsed as HTML, so any markup in it is rendered as styling rather
                // than shown as text.
                textView.setText(Html.fromHtml(item.richContent));
                Log.d("DETAIL_RICH_TEXT", Html.fromHtml(item.richContent).toString());
                break;
            case CourseContentBean.DETAIL_RICH_IMAGE:
                helper.setGone(R.id.text_view, false);
                helper.setGone(R.id.image_view, true);
                helper.setGone(R.id.gif_view, false);
                helper.setGone(R.id.video_view_layout, false);

                DataImageView imageView = helper.getView(R.id.image_view);

                // The cast truncates before doubling. Example: with screenWidth 1080 and mm2px
                // giving 30 for 45, the view gets 1080 - 60 = 1020 pixels.
                imageView.setCusWidth(screenWidth- (int) MyUtil.mm2px(mContext.getResources(), 45)*2);

                String url = ImageVideoUtils.getMediaPath(item.richContent);
                Log.d("DETAIL_RICH_IMAGE", url);

                // SIZE_ORIGINAL asks Glide for the full-size bitmap rather than one scaled to the
                // view. The bitmap is then handed to ArticleImageTarget instead of going straight
                // into the view.
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.mipmap.load_default_r)
                        .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                        .dontAnimate();
                Glide.with(mContext.getApplicationContext())
                        .asBitmap()
                        .load(url)
                        .apply(requestOptions)
                        .into(new ArticleImageTarget(imageView));
                helper.addOnClickListener(R.id.image_view);
                helper.addOnLongClickListener(R.id.image_view);
                break;
            case CourseContentBean.DETAIL_RICH_GIF:
                helper.setGone(R.id.text_view, false);
                helper.setGone(R.id.image_view, false);
                helper.setGone(R.id.video_view_layout, false);
                helper.setGone(R.id.gif_view, true);

                DataImageView gifImageView = helper.getView(R.id.gif_view);

                gifImageView.setCusWidth(screenWidth- (int) MyUtil.mm2px(mContext.getResources(), 45)*2);
                RequestOptions requestOptionsGif = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                // GIF rows get no placeholder and load straight into the view as an animated
                // image.
                Glide.with(mContext.getApplicationContext())
                        .asGif()
                        .load(ImageVideoUtils.getMediaPath(item.richContent))
                        .apply(requestOptionsGif)
                        .into(gifImageView);
                helper.addOnClickListener(R.id.gif_view);
                helper.addOnLongClickListener(R.id.gif_view);
                break;
            // Video rows only show a centre-cropped thumbnail from item.thumb; playing the video
            // is left to whoever receives the video_play click.
            case CourseContentBean.DETAIL_RICH_VIDEO:
                helper.setGone(R.id.text_view, false);
                helper.setGone(R.id.image_view, false);
                helper.setGone(R.id.gif_view, false);
                helper.setGone(R.id.video_view_layout, true);

                ImageView videoView = helper.getView(R.id.video_view);
                RequestOptions requestOptionsVideo = new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .dontAnimate();
                Glide.with(mContext.getApplicationContext())
                        .load(item.thumb)
                        .apply(requestOptionsVideo)
                        .into(videoView);
                helper.addOnClickListener(R.id.video_play);
                break;
        }
        helper.setGone(R.id.shadow_layout,item.isCut);

    }

    private void coverFunction(BaseViewHolder helper, CourseFunctionBean item) {

        // The share and VIP buttons can be hidden, but all three ids below register clicks
        // regardless.
        helper.setGone(R.id.course_share, item.showShare);
        helper.setGone(R.id.course_vip, item.showVip);

        helper.addOnClickListener(R.id.course_report);
        helper.addOnClickListener(R.id.course_share);
        helper.addOnClickListener(R.id.course_vip);

        helper.setText(R.id.course_time, MyUtil.formatTime(item.createTime));
        // Example: questionNum 12 gives the label 问答区（12）.
        helper.setText(R.id.course_question_count,"问答区（"+item.questionNum+"）");
    }

    private void coverComment(BaseViewHolder helper, CourseQuestionBean item) {
        ImageView imageView = helper.getView(R.id.course_question_avatar);
        MyUtil.setAvatarNew(mContext.getApplicationContext(),item.userPhoto,imageView);
        helper.addOnClickListener(R.id.course_question_avatar);
        // The name is prefixed with (我) only when the question's userId equals the one given to
        // the constructor.
        helper.setText(R.id.course_question_name, userId == item.userId? "(我)"+item.userName:item.userName);
        helper.setText(R.id.course_question_time, MyUtil.formatTime(item.createTime));
        helper.setText(R.id.course_question_content, item.content);
        helper.setText(R.id.course_question_answer_count,"共"+item.childCount+"条回答");
    }

}
