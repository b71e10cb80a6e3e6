// Stand-in for dl7 TagLayout: lays tags out in wrapping rows, reports taps and keeps check states.
package com.dl7.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TagLayout extends ViewGroup {
    // Values of the tag_layout_mode enum.
    public static final int MODE_NORMAL = 201;
    public static final int MODE_CHECK = 202;
    public static final int MODE_SINGLE_CHOICE = 205;
    public static final int MODE_MULTI_CHOICE = 206;

    private final List<TagView> tags = new ArrayList<>();
    private int mode = MODE_NORMAL;
    private int horizontalInterval;
    private int verticalInterval;
    private final TagView style;
    private float radius;
    private float textSize;
    private int paddingH;
    private int paddingV;
    private TagView.OnTagClickListener clickListener;
    private TagView.OnTagCheckListener checkListener;

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        style = new TagView(context);
        horizontalInterval = verticalInterval = Math.round(8 * density);
        radius = 12 * density;
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics());
        paddingH = Math.round(10 * density);
        paddingV = Math.round(4 * density);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagLayout);
            mode = a.getInt(R.styleable.TagLayout_tag_layout_mode, mode);
            horizontalInterval = a.getDimensionPixelSize(R.styleable.TagLayout_tag_layout_horizontal_interval, horizontalInterval);
            verticalInterval = a.getDimensionPixelSize(R.styleable.TagLayout_tag_layout_vertical_interval, verticalInterval);
            style.pressFeedback = a.getBoolean(R.styleable.TagLayout_tag_layout_press_feedback, true);
            style.textColor = a.getColor(R.styleable.TagLayout_tag_view_text_color, style.textColor);
            style.textColorCheck = a.getColor(R.styleable.TagLayout_tag_view_text_color_check, style.textColorCheck);
            style.bgColor = a.getColor(R.styleable.TagLayout_tag_view_bg_color, style.bgColor);
            style.bgColorCheck = a.getColor(R.styleable.TagLayout_tag_view_bg_color_check, style.bgColorCheck);
            style.borderColor = a.getColor(R.styleable.TagLayout_tag_view_border_color, style.borderColor);
            style.borderColorCheck = a.getColor(R.styleable.TagLayout_tag_view_border_color_check, style.borderColorCheck);
            style.borderWidth = a.getDimension(R.styleable.TagLayout_tag_view_border_width, style.borderWidth);
            radius = a.getDimension(R.styleable.TagLayout_tag_view_border_radius, radius);
            textSize = a.getDimension(R.styleable.TagLayout_tag_view_text_size, textSize);
            paddingH = a.getDimensionPixelSize(R.styleable.TagLayout_tag_view_horizontal_padding, paddingH);
            paddingV = a.getDimensionPixelSize(R.styleable.TagLayout_tag_view_vertical_padding, paddingV);
            a.recycle();
        }
    }

    public void setTagClickListener(TagView.OnTagClickListener listener) {
        clickListener = listener;
    }

    public void setTagCheckListener(TagView.OnTagCheckListener listener) {
        checkListener = listener;
    }

    public void addTags(List<String> texts) {
        for (String text : texts) {
            addTag(text);
        }
    }

    public void addTag(final String text) {
        final TagView tag = new TagView(getContext());
        tag.setText(text);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tag.setPadding(paddingH, paddingV, paddingH, paddingV);
        tag.setCornerRadius(radius);
        tag.textColor = style.textColor;
        tag.textColorCheck = style.textColorCheck;
        tag.bgColor = style.bgColor;
        tag.bgColorCheck = style.bgColorCheck;
        tag.borderColor = style.borderColor;
        tag.borderColorCheck = style.borderColorCheck;
        tag.borderWidth = style.borderWidth;
        tag.pressFeedback = style.pressFeedback;
        tag.applyColors();
        tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = tags.indexOf(tag);
                if (mode != MODE_NORMAL || checkListener != null) {
                    toggle(position, tag, text);
                }
                if (clickListener != null) {
                    clickListener.onTagClick(position, text, mode);
                }
            }
        });
        tags.add(tag);
        addView(tag);
    }

    private void toggle(int position, TagView tag, String text) {
        boolean checked = tag.isChecked();
        if (checkListener != null && !checkListener.onTagCheck(position, text, checked)) {
            return;
        }
        if (mode == MODE_SINGLE_CHOICE && !checked) {
            for (TagView other : tags) {
                other.setChecked(false);
            }
        }
        tag.setChecked(!checked);
    }

    public void cleanTags() {
        tags.clear();
        removeAllViews();
    }

    public List<TagView> getTagLists() {
        return tags;
    }

    public void setCheck(boolean isChecked, int... indexes) {
        for (int index : indexes) {
            if (index >= 0 && index < tags.size()) {
                tags.get(index).setChecked(isChecked);
            }
        }
    }

    // Tags no longer darken while pressed.
    public void cancelScrimColor() {
        style.pressFeedback = false;
        for (TagView tag : tags) {
            tag.pressFeedback = false;
            tag.applyColors();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize;
        int inner = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, inner), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && x + child.getMeasuredWidth() > inner) {
                height += rowHeight + verticalInterval;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + horizontalInterval;
            widest = Math.max(widest, x - horizontalInterval);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int inner = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (x > 0 && x + child.getMeasuredWidth() > inner) {
                y += rowHeight + verticalInterval;
                x = 0;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            child.layout(left, y, left + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + horizontalInterval;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
