/*
 * Keeps each signed-in user's article drafts in a separate SQLite table whose name ends in the
 * stored user id. createArticleDraft must run before the other methods, which all open the
 * database through DatabaseHelper and target the same derived name.
 */
package com.mirozo.app.utils.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.yeamy.sql.statement.Clause;
import com.yeamy.sql.statement.Insert;
import com.yeamy.sql.statement.Update;

import java.util.HashMap;
import java.util.Map;

public class ArticleDraftSqlUtil {
    private static final String TABLE_ARTICLE_DRAFT = "table_article_draft";

    /**
     * Derives the per-user name, e.g. user id 42 gives table_article_draft_42; a user id of 0
     * means no user is stored and yields null.
     */
    private static String getArticleDraftTableName(Context context) {
        int userId = SharePreferenceUtil.getInstance(context).getUserId();
        if (userId == 0)
            return null;
        return TABLE_ARTICLE_DRAFT + "_" + userId;
    }

    public static void createArticleDraft(Context context) {
        String tableName = getArticleDraftTableName(context);
        int userId = SharePreferenceUtil.getInstance(context).getUserId();
        // Stops before opening the database when there is no user, since the null name would
        // otherwise be joined into the SQL as the word null.
        if (userId == 0)
            return;
        SQLiteDatabase db = DatabaseHelper.getSQLiteDatabaseCreate(context);
        // If not exists makes repeated calls harmless; _id is filled in by SQLite on each insert.
        String sql = "create table if not exists "
                + tableName + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, type integer,json ntext,time varchar(20))";
        db.execSQL(sql);
    }

    public static void dropArticleDraft(Context context) {
        DatabaseHelper.dropTable(context, getArticleDraftTableName(context));
    }

    /**
     * Always adds a new row rather than replacing one; Insert builds the statement text from the
     * column map.
     */
    public static void setArticleDraft(Context context, int type, String json, String time) {
        SQLiteDatabase db = DatabaseHelper.getSQLiteDatabaseCreate(context);
        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("type", type);
        valueMap.put("json", json);
        valueMap.put("time", time);
        MyUtil.DLog("QERFA",new Insert(getArticleDraftTableName(context)).addAll(valueMap).toString());
        db.execSQL(new Insert(getArticleDraftTableName(context)).addAll(valueMap).toString());
    }

    /**
     * Changes only json and time of the row with that _id; type keeps its value, and an unknown id
     * changes nothing.
     */
    public static void updateArticleDraft(Context context, int id, String json, String time) {
        SQLiteDatabase db = DatabaseHelper.getSQLiteDatabaseCreate(context);
        db.execSQL(new Update(getArticleDraftTableName(context))
                .set("json", json).set("time", time).where(Clause.equal("_id", id)).toString());
    }

    /**
     * 清空当前用户的全部草稿
     */
    public static void deleteArticleDraft(Context context, int id) {
        SQLiteDatabase db = DatabaseHelper.getSQLiteDatabaseCreate(context);
        // Null where arguments make delete remove every row while the table itself stays.
        db.delete(getArticleDraftTableName(context), null, null);
    }

    public static ArticleDraftSqlBean getArticleDraft(Context context) {
        ArticleDraftSqlBean articleDraftSqlBean = null;
        SQLiteDatabase db = DatabaseHelper.getSQLiteDatabaseCreate(context);
        // Rows sort by the time text, so the newest draft comes first only when time strings sort
        // like the times they name; limit 1 means the loop runs at most once and the result stays
        // null on an empty table.
        String sql = "select * from " + getArticleDraftTableName(context) + " order by time desc limit 1";
        Cursor cursor = db.rawQuery(sql, null);
        try {
            while (cursor.moveToNext()) {
                articleDraftSqlBean = new ArticleDraftSqlBean();
                int _id = cursor.getInt(cursor.getColumnIndex("_id"));
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                String json = cursor.getString(cursor.getColumnIndex("json"));
                String time = cursor.getString(cursor.getColumnIndex("time"));
                articleDraftSqlBean.id = _id;
                articleDraftSqlBean.type = type;
                articleDraftSqlBean.json = json;
                articleDraftSqlBean.time = time;
            }
        } catch (Exception e) {

        }
        cursor.close();
        return articleDraftSqlBean;
    }

}
