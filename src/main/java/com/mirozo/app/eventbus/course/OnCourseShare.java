/*
 * Marker event with no fields, so only its type carries meaning.
 */
package com.mirozo.app.eventbus.course;

/**
 * 课程分享
 */

public class OnCourseShare {

    public OnCourseShare() {
    }
}
