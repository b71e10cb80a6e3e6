/*
 * Stores notices for the signed-in user in a per-user SQLite table named from the stored user id,
 * and reads them back newest first in pages of twenty. createNoticeTable must run before setNotice
 * or getNoticeJsonList, which both resolve the same name through getNoticeTableName.
 */
package com.mirozo.app.utils.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class NoticeJsonSqlUtil {
    private static final String TABLE_NOTICE = "table_notice";


    /**
     * For user id 7 this gives table_notice_7; id 0 means no user is stored and yields null.
     */
    public static String getNoticeTableName(Context context) {
        int userId = SharePreferenceUtil.getInstance(context).getUserId();
        if (userId == 0)
            return null;
        return TABLE_NOTICE + "_" + userId;
    }

    public static void createNoticeTable(Context context) {
        int userId = SharePreferenceUtil.getInstance(context).getUserId();
        if (SharePreferenceUtil.getInstance(context).getUserId() == 0)
            return;
        SQLiteDatabase db = DatabaseHelper.getSQLiteDatabaseCreate(context);
        // Builds the same name as getNoticeTableName inline; the json column is declared char,
        // which SQLite treats as text affinity.
        String sql = "create table if not exists " + TABLE_NOTICE + "_" + userId + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, type integer,json char)";
        db.execSQL(sql);
    }

    public static void setNotice(Context context, int type, String json) {
        SQLiteDatabase db = DatabaseHelper.getSQLiteDatabaseCreate(context);

        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("json", json);

        // insert binds the values as parameters, so quotes inside the JSON need no escaping.
        db.insert(getNoticeTableName(context), null, values);
    }

    /**
     * 分页读取通知，每页20条；from为0时从最新一条开始，否则读取id小于from的记录
     */
    public static List<NoticeJsonBean> getNoticeJsonList(Context context, int from) {
        SQLiteDatabase sQLiteDatabase = DatabaseHelper.getSQLiteDatabaseCreate(context);
        Cursor cursor;
        // With from 0 the newest 20 rows are read; otherwise, e.g. from 57, only rows with _id 56
        // and below, so passing the smallest id of the previous page yields the next page.
        if (from == 0) {
            cursor = sQLiteDatabase.query(getNoticeTableName(context), new String[]{"_id", "type", "json"}
                    , null, null, null, null, "_id DESC", "20");
        } else {
            cursor = sQLiteDatabase.query(getNoticeTableName(context), new String[]{"_id", "type", "json"}
                    , "_id<?", new String[]{from + ""}, null, null, "_id DESC", "20");
        }

        List<NoticeJsonBean> noticeJsons = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                NoticeJsonBean noticeJsonBean = new NoticeJsonBean();
                int _id = cursor.getInt(cursor.getColumnIndex("_id"));
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                String json = cursor.getString(cursor.getColumnIndex("json"));

                noticeJsonBean.id = _id;
                noticeJsonBean.type = type;
                noticeJsonBean.json = json;
                noticeJsons.add(noticeJsonBean);
            }
        } catch (Exception e) {

        }
        cursor.close();
        return noticeJsons;
    }
}
