/*
 * Certificate record bound by CertListAdapter; sex is an int code where the adapter reads 0 as
 * female and any other value as male, and userId is held as a String.
 */
package com.mirozo.app.courseTrian.train.bean;

/**
 * 证书实体类
 */

public class CertificateBean {
    public int sex;
    public int teacherId;
    public String sponsor;
    public int type;
    public String imageUrl;
    public int organizationId;
    public String updateTime;
    public String realName;
    public String testAddress;
    public String userName;
    public String teacherName;
    public String userId;
    public int level;
    public String organizationName;
    public String certificateNo;
    public String certificateName;
    public int id;
    public String createTime;

    public String publishTime;
}
