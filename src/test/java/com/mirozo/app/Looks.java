package com.mirozo.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/** What a person sees of a view: the colour behind it, whether its text reads, whether the header title is clear. */
public final class Looks {

    private Looks() {
    }

    /** The colour a view's own background paints (first colour of a gradient, a MaterialButton's tint), 0 when it paints none. */
    public static int fill(android.view.View v) {
        if (v instanceof MaterialButton) return ((MaterialButton) v).getBackgroundTintList().getColorForState(v.getDrawableState(), 0);
        Drawable bg = v.getBackground();
        if (bg instanceof ColorDrawable) return ((ColorDrawable) bg).getColor();
        if (bg instanceof GradientDrawable) {
            GradientDrawable g = (GradientDrawable) bg;
            if (g.getColors() != null) return g.getColors()[0];
            return g.getColor() == null ? 0 : g.getColor().getDefaultColor();
        }
        return 0;
    }

    /** Fails when the view paints nothing behind itself (white text on a transparent Round* view). */
    public static void assertFilled(android.view.View v) {
        assertTrue(v.getResources().getResourceEntryName(v.getId()) + " has no fill", Color.alpha(fill(v)) > 0);
    }

    /** WCAG contrast ratio of two opaque colours. */
    public static double contrast(int a, int b) {
        double la = Color.luminance(a), lb = Color.luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    /** The first colour painted behind the view: its own fill or the nearest parent's. */
    public static int behind(android.view.View v) {
        for (Object p = v; p instanceof android.view.View; p = ((android.view.View) p).getParent()) {
            int c = fill((android.view.View) p);
            if (Color.alpha(c) > 0) return c;
        }
        return Color.WHITE;
    }

    /** Fails when a text's colour can't be told from the colour behind it. */
    public static void assertReadable(TextView text) {
        assertTrue("\"" + text.getText() + "\" can't be read", contrast(text.getCurrentTextColor(), behind(text)) >= 3);
    }

    /** Fails when the back button's drawn art reaches the first letter of the header title. */
    public static void assertTitleClear(Activity a) {
        ImageView back = a.findViewById(R.id.actionbar_back);
        TextView title = a.findViewById(R.id.actionbar_title);
        RectF art = new RectF(back.getDrawable().getBounds());
        back.getImageMatrix().mapRect(art);
        int[] at = new int[2];
        back.getLocationInWindow(at);
        float artRight = at[0] + back.getPaddingLeft() + art.right;
        title.getLocationInWindow(at);
        float textLeft = at[0] + title.getPaddingLeft() + title.getLayout().getLineLeft(0);
        assertTrue("back art ends at " + artRight + ", title starts at " + textLeft, artRight < textLeft);
    }
}
