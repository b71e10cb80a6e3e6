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
    public static NotificationChannel m(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static NotificationChannelGroup m(String id, CharSequence name) {
        return new NotificationChannelGroup(id, name);
    }

    public static void m(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, defStyleRes);
    }

    public static void m$1() {
    }
}
