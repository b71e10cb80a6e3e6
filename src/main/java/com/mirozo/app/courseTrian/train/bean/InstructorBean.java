/*
 * Instructor record whose techOrganizationList supplies the names InstructorListAdapter joins into
 * its organization line.
 */
package com.mirozo.app.courseTrian.train.bean;

import java.util.List;

/**
 * 教练实体类
 */

public class InstructorBean {
    public int level;
    public String userPhoto;
    public String levelName;
    public int userId;
    public String userName;
    public List<OrganizationBean> techOrganizationList;
}
