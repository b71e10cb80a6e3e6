/*
 * TextView with clickable spans that takes a touch only when it lands on a span, so taps elsewhere
 * go on to the parent (e.g. a list row). Used with LocalLinkMovementMethod.
 */
package com.mirozo.app.widget.CustomTextView;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class TextViewFixTouchConsume extends TextView {

    private boolean linkHit;

    public TextViewFixTouchConsume(Context context) {
        super(context);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cleared for each event; the movement method sets it during super.onTouchEvent when the
        // touch lands on a span.
        linkHit = false;
        boolean handled = super.onTouchEvent(event);
        // The view claims the event only for a span hit or when it has its own click listener;
        // otherwise it returns false and the parent handles the touch.
        return linkHit || (handled && hasOnClickListeners());
    }

    @Override
    public boolean hasFocusable() {
        // Lets a list row holding this view keep its own item clicks.
        return false;
    }

    public static class LocalLinkMovementMethod extends LinkMovementMethod {
        /**
         * One shared instance that keeps no per-view state; the hit flag is stored on the widget
         * itself.
         */
        private static LocalLinkMovementMethod sInstance;

        public static LocalLinkMovementMethod getInstance() {
            if (sInstance == null) {
                sInstance = new LocalLinkMovementMethod();
            }
            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                // Converts view coordinates into layout coordinates by removing the padding and
                // adding the scroll offset.
                int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
                int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
                // getOffsetForHorizontal also returns an offset for taps to the right of a line's
                // text, so the getLineRight check stops those from hitting a span that ends the
                // line. When spans overlap, the first one returned is used.
                if (links.length != 0 && x <= layout.getLineRight(line)) {
                    // On up the span's click runs; on down the span's text is highlighted.
                    if (action == MotionEvent.ACTION_UP) {
                        links[0].onClick(widget);
                    } else {
                        Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                    }
                    if (widget instanceof TextViewFixTouchConsume) {
                        ((TextViewFixTouchConsume) widget).linkHit = true;
                    }
                    return true;
                }
                // A press or release that hits no span clears any earlier highlight.
                Selection.removeSelection(buffer);
            }
            Touch.onTouchEvent(widget, buffer, event);
            // Events that miss every span can still scroll the text through Touch, and false
            // reports that no link took them.
            return false;
        }
    }
}
