/*
 * Record linking an organization to an instructor; the list adapter reads only userPhoto and
 * userName from it.
 */
package com.mirozo.app.courseTrian.train.bean;

import java.util.List;

/**
 * 培训机构的教练
 */

public class OrgInstructorBean {
    public int id;
    public int orgId;
    public int userId;
    public String userPhoto;
    public String createTime;
    public String userName;
    public String orgName;

    public List<OrganizationBean> techOrganizationList;
}
