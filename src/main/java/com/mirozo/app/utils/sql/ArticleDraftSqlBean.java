/*
 * Holds one row of a per-user draft table: the _id key, a type code, the draft body as JSON text
 * and an update time string.
 */
package com.mirozo.app.utils.sql;

import com.yeamy.sqlite.ds.DsColumn;

/**
 * 草稿
 */
public class ArticleDraftSqlBean {
    /**
     * Type codes a caller may store in the type column.
     */
    public static final int ARTICLE_TYPE_LONG = 1;
    public static final int ARTICLE_TYPE_SHORT = 2;
    /**
     * @function 草稿id
     */
    @DsColumn("_id")
    public int id;
    /**
     * @function 文章类型
     */
    public int type;
    public String json;
    /**
     * @function 更新时间
     */
    public String time;

    @Override
    public String toString() {
        return "ArticleDraftSqlBean{" +
                "id=" + id +
                ", type=" + type +
                ", json='" + json + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
