/*
 * Update info: download url, notes, version name, version and policy codes, and a force flag.
 */
package com.mirozo.app.http.HttpResultData;

public class UpdateBean {
    public String url;
    public String info;
    public String versionName;
    public int versionCode;
    public int policyCode;
    public boolean force;
}
