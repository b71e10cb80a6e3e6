/*
 * Plays a looping breathing animation: alpha goes 0 to 1 to 0 every 2000 ms, and on each repeat
 * while running the image moves to the next frame in imageArray, wrapping back to the first.
 * startAnim and stopAnim toggle isOpen, which blocks a double start or stop and gates the frame
 * changes. Detaching from the window also stops the animation. The static helpers report whether
 * the device shows a navigation bar and how tall it is, independent of the animation.
 */
package com.mirozo.app.widget.CustomImageView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

import com.mirozo.app.R;

import java.lang.reflect.Method;

public class FightImageView extends AppCompatImageView {
    private ObjectAnimator animator;
    private final int BREATH_INTERVAL_TIME = 2000;
    private Integer[] imageArray = {R.mipmap.fight_bleed_1, R.mipmap.fight_bleed_2, R.mipmap.fight_bleed_3, R.mipmap.fight_bleed_4, R.mipmap.fight_bleed_5};
    private int imageCount = 0;
    private boolean isOpen = false;
    /**
     * Always points at this view; the animator and the listener act through it.
     */
    private FightImageView imageView;

    public FightImageView(Context context) {
        super(context);
        imageView = this;
        initView();
    }

    public FightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = this;
        initView();
    }

    public FightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = this;
        initView();
    }


    private void initView() {
        // The keyframes 0, 1, 0 make each cycle fade in and then out, so the frame swap at a
        // repeat happens while the view is fully transparent.
        animator = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f, 0f);
        animator.setDuration(BREATH_INTERVAL_TIME);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                //每次动画循环后图片更换
                if (isOpen) {
                    // With five frames, index 4 increments to 5, which exceeds length - 1, so it
                    // wraps to 0.
                    imageCount++;
                    if (imageCount > imageArray.length - 1) {
                        imageCount = 0;
                    }
                    imageView.setImageResource(imageArray[imageCount]);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }

            @Override
            public void onAnimationResume(Animator animation) {
                super.onAnimationResume(animation);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resetting isOpen lets a later startAnim, after reattaching, start the animation again.
        isOpen = false;
        animator.cancel();
    }


    public void stopAnim() {
        if (isOpen) {
            animator.cancel();
            isOpen = false;
        }
    }

    public void startAnim() {
        if (!isOpen) {
            // The current frame is shown first, so starting again after stopAnim continues from
            // the frame reached instead of the first.
            imageView.setImageResource(imageArray[imageCount]);
            animator.start();
            isOpen = true;
        }
    }

    public static int getNavigationBarHeight(Context activity) {
        // Result is in pixels, and is 0 when no navigation bar is detected or the system dimen is
        // absent.
        int navigationBarHeight = 0;
        Resources rs = activity.getResources();
        if (hasNavBar(activity)) {
            int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                navigationBarHeight = rs.getDimensionPixelSize(id);
            }
        }
        return navigationBarHeight;
    }

    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        //判断手机是否有底部导航键，类似BACK键
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // check override flag 检查遮盖navBar的标志
            String sNavBarOverride = getNavBarOverride();
            // The system property can force the answer: "1" means no bar and "0" means a bar. Any
            // other value, or null, keeps the resource value.
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // fallback
            // When the system resource is missing, a device without a permanent menu key is
            // treated as having a navigation bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    /**
     * 判断虚拟按键栏是否重写
     */
    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        try {
            // Reads SystemProperties.get through reflection. Any Throwable, such as a missing
            // class or denied access, leaves the result null.
            Class c = Class.forName("android.os.SystemProperties");
            Method m = c.getDeclaredMethod("get", String.class);
            m.setAccessible(true);
            sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
        } catch (Throwable e) {
        }
        return sNavBarOverride;
    }

    public void setData(Integer[] data) {
        // Replaces the frames used from the next start or repeat; imageCount keeps its current
        // value unless it lies past the end of the new array, in which case it goes back to 0.
        this.imageArray = data;
        if (imageCount > data.length - 1) {
            imageCount = 0;
        }
    }

}
