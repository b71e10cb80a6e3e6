/*
 * Organization record shown in full by OrgListAdapter and also nested in instructor records, where
 * only its name is read for display.
 */
package com.mirozo.app.courseTrian.train.bean;

import com.mirozo.app.http.HttpResultData.Media;

import java.util.List;

/**
 * 机构实体类
 */

public class OrganizationBean {
    public int id;
    public String name;
    public String logoUrl;
    public String mobile;
    public String address;
    public String area;
    public String email;
    public String bio;
    public String webSite;
    public String remark;
    public String createTime;
    public String contactName;
    public List<Media> mediaList;
}
