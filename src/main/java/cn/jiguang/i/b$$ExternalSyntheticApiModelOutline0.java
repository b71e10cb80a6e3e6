/*
 * Static pass-through helpers that hand their arguments unchanged to one platform call each:
 * creating a notification channel or channel group, or saving a ViewPager2's styleable attribute
 * data. The two no-argument methods have empty bodies.
 */
package cn.jiguang.i;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

public final class b$$ExternalSyntheticApiModelOutline0 {
    public static void m() {
    }

    /**
     * The int goes on as the channel importance, with no check here.
     */
    public static NotificationChannel m(String str, CharSequence charSequence, int i) {
        return new NotificationChannel(str, charSequence, i);
    }

    public static NotificationChannelGroup m(String str, CharSequence charSequence) {
        return new NotificationChannelGroup(str, charSequence);
    }

    public static void m(ViewPager2 viewPager2, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        viewPager2.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, i2);
    }

    public static void m$1() {
    }
}
