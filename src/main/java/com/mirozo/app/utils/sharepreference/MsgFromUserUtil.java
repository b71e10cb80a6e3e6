/*
 * Stores per-user counters, search histories and note drafts in a private SharedPreferences file
 * named ME_INFORMATION followed by the user id, so each user's data lives apart. getInstance holds
 * one instance at a time and swaps it when a different user id is requested. The getters return 0
 * or an empty string for keys never written, and each setter commits immediately through the
 * shared editor. deleteSharePreference wipes only the file of the user currently held.
 */
package com.mirozo.app.utils.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

public class MsgFromUserUtil {
    /**
     * Prefix of the file name; for user 42 the file is "MsgFromUser_42".
     */
    public static String ME_INFORMATION = "MsgFromUser_";
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * The user whose file this instance opened; getInstance compares it with the requested id to
     * decide whether the cached instance can be reused.
     */
    public int nowUserId;

    private static MsgFromUserUtil sharePreferenceUtil;

    /**
     * Reuses the cached instance only when its nowUserId equals mUserId. For example, while
     * holding user 42, a request for 7 builds a new instance over "MsgFromUser_7" and leaves user
     * 42's file untouched on disk. The context is used only when an instance is built.
     */
    public static MsgFromUserUtil getInstance(Context context, int mUserId) {
        if (sharePreferenceUtil == null) {
            sharePreferenceUtil = new MsgFromUserUtil(context, mUserId);
        } else if (sharePreferenceUtil.nowUserId != mUserId) {
            sharePreferenceUtil = null;
            sharePreferenceUtil = new MsgFromUserUtil(context, mUserId);
        }
        return sharePreferenceUtil;
    }

    /**
     * 单例模式
     */
    private MsgFromUserUtil(Context context, int mUserId) {
        // Set before the file is opened, so it always matches the suffix of the file name.
        nowUserId = mUserId;
        sharedPreferences = context.getApplicationContext().getSharedPreferences(ME_INFORMATION + mUserId, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Clears every key in the current user's file through a fresh editor and commits
     * synchronously; the shared editor stays valid, so later setters still work and write into the
     * emptied file.
     */
    public void deleteSharePreference() {
        if (sharedPreferences != null) {
            sharedPreferences.edit().clear().commit();
        }
    }

    /**
     * All counters default to 0 when the key is missing, for example for a user whose file was
     * just created or cleared.
     */
    public int getNoticeCount() {
        return sharedPreferences.getInt("noticeCount", 0);
    }

    public int getOrderPayCount() {
        return sharedPreferences.getInt("orderPayCount", 0);
    }

    public int getOrderRequestRefundCount() {
        return sharedPreferences.getInt("orderRequestRefundCount", 0);
    }

    public int getOrderRefundCount() {
        return sharedPreferences.getInt("orderRefundCount", 0);
    }

    public int getOrderCommentCount() {
        return sharedPreferences.getInt("orderCommentCount", 0);
    }

    public int getCampaignOrderPayCount() {
        return sharedPreferences.getInt("campaignOrderPayCount", 0);
    }

    public int getCampaignOrderRefundCount() {
        return sharedPreferences.getInt("campaignOrderRefundCount", 0);
    }

    public int getCampaignOrderUCompleteCount() {
        return sharedPreferences.getInt("campaignOrderUCompleteCount", 0);
    }

    public int getCampaignOrderRCompleteCount() {
        return sharedPreferences.getInt("campaignOrderRCompleteCount", 0);
    }

    public int getCampaignOrderCommentCount() {
        return sharedPreferences.getInt("campaignOrderCommentCount", 0);
    }

    public int getCampaignOrderSettleCount() {
        return sharedPreferences.getInt("campaignOrderSettleCount", 0);
    }

    /**
     * Each search history is a single string; any list structure inside it is up to the callers
     * that write it, and an empty string means nothing was saved.
     */
    public String getArticleSearchHistory() {
        return sharedPreferences.getString("articleSearchHistory", "");
    }

    public String getCampaignSearchHistory() {
        return sharedPreferences.getString("campaignSearchHistory", "");
    }

    public String getClubSearchHistory() {
        return sharedPreferences.getString("clubSearchHistory", "");
    }

    public String getTeamSearchHistory() {
        return sharedPreferences.getString("teamSearchHistory", "");
    }

    public String getUserSearchHistory() {
        return sharedPreferences.getString("userSearchHistory", "");
    }

    /**
     * Plain and rich note drafts use separate keys, so saving one leaves the other as it was.
     */
    public String getArticleNote() {
        return sharedPreferences.getString("articleNote", "");
    }

    public String getRichArticleNote() {
        return sharedPreferences.getString("richArticleNote", "");
    }

    /**
     * Stores the given value as is; any increment or reset is done by callers that read the count
     * first.
     */
    public void putNoticeCount(int noticeCount) {
        editor.putInt("noticeCount", noticeCount);
        editor.commit();
    }

    public void putOrderPayCount(int orderPayCount) {
        editor.putInt("orderPayCount", orderPayCount);
        editor.commit();
    }

    public void putOrderRequestRefundCount(int orderRequestRefundCount) {
        editor.putInt("orderRequestRefundCount", orderRequestRefundCount);
        editor.commit();
    }

    public void putOrderRefundCount(int orderRefundCount) {
        editor.putInt("orderRefundCount", orderRefundCount);
        editor.commit();
    }

    public void putOrderCommentCount(int orderCommentCount) {
        editor.putInt("orderCommentCount", orderCommentCount);
        editor.commit();
    }

    public void putCampaignOrderPayCount(int campaignOrderPayCount) {
        editor.putInt("campaignOrderPayCount", campaignOrderPayCount);
        editor.commit();
    }

    public void putCampaignOrderRefundCount(int campaignOrderRefundCount) {
        editor.putInt("campaignOrderRefundCount", campaignOrderRefundCount);
        editor.commit();
    }

    public void putCampaignOrderUCompleteCount(int campaignOrderUCompleteCount) {
        editor.putInt("campaignOrderUCompleteCount", campaignOrderUCompleteCount);
        editor.commit();
    }

    public void putCampaignOrderRCompleteCount(int campaignOrderRCompleteCount) {
        editor.putInt("campaignOrderRCompleteCount", campaignOrderRCompleteCount);
        editor.commit();
    }

    public void putCampaignOrderCommentCount(int campaignOrderCommentCount) {
        editor.putInt("campaignOrderCommentCount", campaignOrderCommentCount);
        editor.commit();
    }

    public void putCampaignOrderSettleCount(int campaignOrderSettleCount) {
        editor.putInt("campaignOrderSettleCount", campaignOrderSettleCount);
        editor.commit();
    }

    public void putArticleSearchHistory(String articleSearchHistory) {
        editor.putString("articleSearchHistory", articleSearchHistory);
        editor.commit();
    }

    public void putCampaignSearchHistory(String campaignSearchHistory) {
        editor.putString("campaignSearchHistory", campaignSearchHistory);
        editor.commit();
    }

    public void putClubSearchHistory(String clubSearchHistory) {
        editor.putString("clubSearchHistory", clubSearchHistory);
        editor.commit();
    }

    public void putTeamSearchHistory(String teamSearchHistory) {
        editor.putString("teamSearchHistory", teamSearchHistory);
        editor.commit();
    }

    public void putUserSearchHistory(String userSearchHistory) {
        editor.putString("userSearchHistory", userSearchHistory);
        editor.commit();
    }

    public void putArticleNote(String articleNote) {
        editor.putString("articleNote", articleNote);
        editor.commit();
    }

    public void putRichArticleNote(String richArticleNote) {
        editor.putString("richArticleNote", richArticleNote);
        editor.commit();
    }
}
