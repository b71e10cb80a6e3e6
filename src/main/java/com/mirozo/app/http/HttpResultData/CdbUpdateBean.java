/*
 * Version update info: download url, notes, version name, a force flag and several integer version
 * and policy codes.
 */
package com.mirozo.app.http.HttpResultData;

public class CdbUpdateBean {
    public boolean force;
    public String url;
    public String info;
    public String versionName;
    public int versionCode;
    public int policyCode;
    public int reVersionCode;
    public int subVersionCode;
}
