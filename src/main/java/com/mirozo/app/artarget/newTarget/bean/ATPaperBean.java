/*
 * Plain data holder for a target paper record, with both a string uri and a local Android Uri.
 */
package com.mirozo.app.artarget.newTarget.bean;

import android.net.Uri;

public class ATPaperBean {
    public int id;
    public String title;
    public String description;
    public String createTime;
    public String updateTime;
    public int type;
    public String uri;
    public Uri localUri;
    public String thumb;
    public int color;
}
