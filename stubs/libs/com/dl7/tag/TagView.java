// Stand-in for dl7 TagView: a TextView drawn as a rounded tag that can be checked.
package com.dl7.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class TagView extends TextView {
    private final GradientDrawable shape = new GradientDrawable();
    int bgColor = 0xFFF5F5F5;
    int bgColorCheck = 0xFFFF8A00;
    int borderColor = 0xFFDDDDDD;
    int borderColorCheck = 0xFFFF8A00;
    int textColor = 0xFF666666;
    int textColorCheck = Color.WHITE;
    float borderWidth;
    boolean pressFeedback = true;
    private boolean checked;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderWidth = density;
        shape.setCornerRadius(12 * density);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagView);
            textColor = a.getColor(R.styleable.TagView_tag_text_color, getCurrentTextColor());
            bgColor = a.getColor(R.styleable.TagView_tag_bg_color, bgColor);
            borderColor = a.getColor(R.styleable.TagView_tag_border_color, borderColor);
            borderWidth = a.getDimension(R.styleable.TagView_tag_border_width, borderWidth);
            shape.setCornerRadius(a.getDimension(R.styleable.TagView_tag_border_radius, 12 * density));
            a.recycle();
        }
        setGravity(Gravity.CENTER);
        setBackground(shape);
        applyColors();
    }

    void setCornerRadius(float radius) {
        shape.setCornerRadius(radius);
    }

    boolean isChecked() {
        return checked;
    }

    void setChecked(boolean checked) {
        this.checked = checked;
        applyColors();
    }

    void applyColors() {
        int bg = checked ? bgColorCheck : bgColor;
        if (pressFeedback && isPressed()) {
            bg = Color.rgb(Color.red(bg) * 4 / 5, Color.green(bg) * 4 / 5, Color.blue(bg) * 4 / 5);
        }
        shape.setColor(bg);
        shape.setStroke(Math.round(borderWidth), checked ? borderColorCheck : borderColor);
        setTextColor(checked ? textColorCheck : textColor);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        applyColors();
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String text, int tagMode);
    }

    public interface OnTagCheckListener {
        // Asked before a tag flips; isChecked is its state before the tap, false keeps it as it is.
        boolean onTagCheck(int position, String text, boolean isChecked);
    }
}
