/*
 * Pager title whose text is painted in the clip colour over the part the selection covers: the
 * covered part sweeps across as the pager scrolls from one page to the next.
 */
package com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Measures itself to the text at 16sp plus 10dp of side padding. It draws the text twice: once
 * whole in textColor, then in clipColor clipped to the band from clipStart to clipEnd. The
 * IPagerTitleView callbacks only move that band. Selection covers everything and deselection
 * nothing; leaving shrinks the band from one side and entering grows it from the other as the
 * pager offset changes.
 */
public class ClipPagerTitleView extends View implements IPagerTitleView {
    private String text = "";
    private int textColor;
    private int clipColor;
    /** The covered part, as fractions of the width. */
    private float clipStart;
    private float clipEnd;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipPagerTitleView(Context context) {
        super(context);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        setPadding(pad, 0, pad, 0);
    }

    public void setText(String text) {
        // Null becomes empty so measuring and drawing never see it. A layout is requested because
        // the width depends on the text.
        this.text = text == null ? "" : text;
        requestLayout();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int w = (int) paint.measureText(text) + getPaddingLeft() + getPaddingRight();
        int h = (int) (fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = (getWidth() - paint.measureText(text)) / 2;
        // Ascent is negative, so this baseline centres the text box vertically. For example,
        // height 60, ascent -15 and descent 5 give (60 - 5 + 15) / 2 = 35, putting the box at
        // 20..40.
        float y = (getHeight() - fm.descent - fm.ascent) / 2;
        paint.setColor(textColor);
        canvas.drawText(text, x, y, paint);
        // An empty band draws nothing extra. save and restore keep the clip from affecting later
        // drawing.
        if (clipEnd > clipStart) {
            canvas.save();
            canvas.clipRect(getWidth() * clipStart, 0, getWidth() * clipEnd, getHeight());
            paint.setColor(clipColor);
            canvas.drawText(text, x, y, paint);
            canvas.restore();
        }
    }

    private void setClip(float start, float end) {
        clipStart = start;
        clipEnd = end;
        invalidate();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setClip(0, 1);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setClip(0, 0);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (leftToRight) {
            // Moving left to right, the band's start follows leavePercent, so at 0.3 the left 30%
            // goes back to textColor.
            setClip(leavePercent, 1);
        } else {
            setClip(0, 1 - leavePercent);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (leftToRight) {
            // Entering left to right grows the band from the left edge: at 0.3 the left 30% is in
            // clipColor.
            setClip(0, enterPercent);
        } else {
            setClip(1 - enterPercent, 1);
        }
    }
}
