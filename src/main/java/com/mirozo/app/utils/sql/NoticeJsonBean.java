/*
 * Holds one stored notice row: the table _id, a type code and the notice JSON text.
 */
package com.mirozo.app.utils.sql;

/**
 * 通知列表
 */
public class NoticeJsonBean {
    public int id;//表id
    public int type;
    public String json;

    @Override
    public String toString() {
        return "NoticeJsonBean{" +
                "id=" + id +
                ", type=" + type +
                ", json='" + json + '\'' +
                '}';
    }
}
