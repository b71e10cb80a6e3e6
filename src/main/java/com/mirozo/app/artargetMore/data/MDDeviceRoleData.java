/*
 * Socket message carrying a role list for targetDeviceId.
 */
package com.mirozo.app.artargetMore.data;

import java.util.List;

public class MDDeviceRoleData extends MDBaseData {

    public String targetDeviceId;//靶纸号地址

    public List<Integer> roles;//角色列表
}
