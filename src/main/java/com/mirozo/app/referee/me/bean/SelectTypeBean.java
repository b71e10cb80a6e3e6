/*
 * Plain data holder for a selectable type's name and string id.
 */
package com.mirozo.app.referee.me.bean;

public class SelectTypeBean {
    public String typeName, typeId;
}
