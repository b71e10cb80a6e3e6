/*
 * Response for one session result. The result screen parses the modeParam and data JSON strings
 * itself instead of reading matchBean or scoreList, and loads photo as the target image.
 */
package com.mirozo.app.artarget.oldTarget.bean;

import com.mirozo.app.artarget.newTarget.bean.ATScoreBean;

import java.util.List;

public class ArTargetResultBean {
    public int id;
    public int mode;
    public String modeParam;
    public ArTargetMatchBean matchBean;
    public String data;
    public List<ATScoreBean> scoreList;
    public String photo;
    public String createTime;
}
