/*
 * On/off switch drawn as a rounded track with a round button that slides across when tapped.
 * setChecked and taps report a change of state to the OnCheckedChangeListener.
 */
package com.mirozo.app.widget.switchButton;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.mirozo.app.R;

/**
 * Keeps the on/off state in checked and the button's place in fraction, and draws both from
 * fraction: the track colour is blended between the two colours and the button slides between the
 * ends. A tap goes to performClick, which calls setChecked; setChecked animates fraction with a
 * ValueAnimator or jumps it, and tells the listener. The track size comes from the measured view
 * minus padding.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private boolean checked;
    private int checkedColor;
    private int uncheckColor;
    private int buttonColor;
    private int borderWidth;
    private int duration;
    private boolean enableEffect;
    /** 0 = button at the left (off), 1 = at the right (on). */
    private float fraction;
    /**
     * Kept so a new change can cancel a running animation.
     */
    private ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        checked = a.getBoolean(R.styleable.SwitchButton_sb_checked, false);
        checkedColor = a.getColor(R.styleable.SwitchButton_sb_checked_color, 0xFF51D367);
        uncheckColor = a.getColor(R.styleable.SwitchButton_sb_uncheck_color, 0xFFDDDDDD);
        buttonColor = a.getColor(R.styleable.SwitchButton_sb_button_color, Color.WHITE);
        // Gap between the track edge and the button; the button radius is half the track height
        // minus this.
        borderWidth = a.getDimensionPixelSize(R.styleable.SwitchButton_sb_border_width, dp(1));
        duration = a.getInt(R.styleable.SwitchButton_sb_effect_duration, 300);
        enableEffect = a.getBoolean(R.styleable.SwitchButton_sb_enable_effect, true);
        a.recycle();
        // The button starts at the place for the starting state, so nothing animates when the view
        // is created.
        fraction = checked ? 1 : 0;
        // Makes taps reach performClick.
        setClickable(true);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default size of 58 × 36 dp unless the spec sets another.
        setMeasuredDimension(resolveSize(dp(58), widthMeasureSpec), resolveSize(dp(36), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // A radius of half the height makes the track ends full semicircles.
        float r = h / 2;
        rect.set(left, top, left + w, top + h);
        // Blends the colour by fraction, so during the slide the track moves through colours
        // between the two.
        paint.setColor((Integer) argb.evaluate(fraction, uncheckColor, checkedColor));
        canvas.drawRoundRect(rect, r, r, paint);
        float buttonR = r - borderWidth;
        // The button centre moves from left + r to left + w − r. Example: w 174, h 108 gives r 54,
        // so at fraction 0.5 the centre is at left + 87.
        float cx = left + r + (w - 2 * r) * fraction;
        paint.setColor(buttonColor);
        canvas.drawCircle(cx, top + r, buttonR, paint);
    }

    @Override
    public boolean performClick() {
        // Toggles before super.performClick, so any click listener already sees the new state.
        setChecked(!checked);
        return super.performClick();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the same state starts no animation and sends no callback.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        float target = checked ? 1 : 0;
        if (animator != null) {
            // A new animation starts from the current fraction, so a second tap mid-slide turns
            // the button back from where it is.
            animator.cancel();
        }
        // Without the effect, or before the view is on screen, the button jumps straight to its
        // end.
        if (enableEffect && isAttachedToWindow()) {
            animator = ValueAnimator.ofFloat(fraction, target).setDuration(duration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    fraction = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            fraction = target;
            invalidate();
        }
        if (listener != null) {
            // Called for taps and for calls from code alike, at once, before any animation ends.
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
