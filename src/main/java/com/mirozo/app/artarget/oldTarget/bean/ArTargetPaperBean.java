/*
 * Plain data holder for one target paper entry: its id, title, remote and local location, type and
 * creation time.
 */
package com.mirozo.app.artarget.oldTarget.bean;

import android.net.Uri;

/**
 * @description 生靶纸 数据
 */
public class ArTargetPaperBean {
    public int id;
    public String title;
    public String uri;
    public Uri localUri;
    public int type;
    public String createTime;
}
