/*
 * Lists the replies under a course question, one row per CourseQuestionBean. Each row shows the
 * author's avatar, name and time, then the content. When the reply targets another user, the
 * content is prefixed with a tappable 回复name: part that opens that user's MeHomePageActivity.
 * userId identifies the viewer, so their own replies get the (我) prefix.
 */
package com.mirozo.app.courseTrian.course.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.courseTrian.course.bean.CourseQuestionBean;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.CustomTextView.TextViewFixTouchConsume;

import java.util.List;

public class CourseQuestionReplyListAdapter extends BaseQuickAdapter<CourseQuestionBean, BaseViewHolder> {

    private int userId;

    public CourseQuestionReplyListAdapter(List<CourseQuestionBean> data, int userId) {
        super(R.layout.item_course_question_reply, data);
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseQuestionBean item) {
        ImageView imageView = helper.getView(R.id.course_question_avatar);
        MyUtil.setAvatarNew(mContext.getApplicationContext(), item.userPhoto, imageView);
        helper.addOnClickListener(R.id.course_question_avatar);
        helper.setText(R.id.course_question_name, userId == item.userId ? "(我)" + item.userName : item.userName);
        helper.setText(R.id.course_question_time, MyUtil.formatTime(item.createTime));

        TextViewFixTouchConsume questionContent = helper.getView(R.id.course_question_content);
        // A link movement method is required for the ClickableSpan below to receive taps; this one
        // comes from TextViewFixTouchConsume.
        questionContent.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        // A new builder on every bind, so spans from a recycled row never carry over.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // notifyUserId 0 means the reply has no target, and only the content is shown.
        if (item.notifyUserId != 0) {
            builder.append("回复");
            builder.append(item.notifyUserName);
            // The builder is empty before this, so the offsets are absolute. The span starts at 2,
            // just past the two characters of 回复, and ends after the name: for the name abc it
            // covers 2 to 5. Only the name is tappable, drawn in colorJump without an underline.
            // The colon is appended afterwards, and the exclusive flags keep it outside the span.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    MeHomePageActivity.startActivity(mContext, item.notifyUserId);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(mContext.getResources().getColor(R.color.colorJump));
                }
            }, 2, ("回复" + item.notifyUserName).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(":");
        }
        builder.append(item.content);
        questionContent.setText(builder, TextView.BufferType.SPANNABLE);
    }
}
