/*
 * Keeps two index-aligned lists: each add appends to both, and a remove deletes the same index
 * from both, so a class lookup stays valid after instance removals.
 */
package com.mirozo.app.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 存活Activity登记表：BaseActivity在onCreate登记、onDestroy移除，
 * 网络回调用isActivityExist判断界面是否还在
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();
    private static final List<Class<?>> classes = new ArrayList<>();

    public static void addActivity(Activity activity, Class<?> cls) {
        activities.add(activity);
        classes.add(cls);
    }

    public static void removeActivity(Activity activity) {
        // Found by equals on the instance; an activity that was never added changes nothing.
        int index = activities.indexOf(activity);
        if (index >= 0) {
            activities.remove(index);
            classes.remove(index);
        }
    }

    public static boolean isActivityExist(Class<?> cls) {
        return classes.contains(cls);
    }
}
