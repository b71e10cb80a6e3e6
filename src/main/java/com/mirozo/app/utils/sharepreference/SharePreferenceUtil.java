/*
 * Holds the signed-in user's profile, session tokens and club role flags in one private
 * SharedPreferences file named by ME_INFORMATION, through a lazily created singleton.
 * putMeInformation and getMeInformation move a whole MeInformationBean in and out. The
 * single-field setters write some of the same keys, so both paths see each other's changes. Every
 * setter commits at once through a shared editor, and deleteSharePreference wipes the whole file,
 * tokens and club settings included.
 */
package com.mirozo.app.utils.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirozo.app.me.information.MeInformationBean;

public class SharePreferenceUtil {
    public static String ME_INFORMATION="meInformation";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    private static SharePreferenceUtil sharePreferenceUtil;

    /**
     * Builds the instance on the first call only; later calls return the same object whatever
     * context is passed, and only the SharedPreferences and its editor are kept, not the context.
     */
    public static SharePreferenceUtil getInstance(Context context) {
        if (sharePreferenceUtil == null) {
            sharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext());
        }
        return sharePreferenceUtil;
    }

    /**
     * 单例模式
     */
    private SharePreferenceUtil(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences(ME_INFORMATION, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Removes every key in the file through a fresh editor and commits; afterwards the getters
     * return their defaults, for example getUserId gives 0 and getToken an empty string.
     */
    public void deleteSharePreference(){
        if(sharedPreferences!=null){
            sharedPreferences.edit().clear().commit();
        }
    }

    /**
     * Writes all eleven fields with one commit, so the profile lands on disk together. Some keys
     * differ from the bean's field names: email goes to "mailbox", mobile to "phone" and bio to
     * "signature", and getMeInformation reads those same keys back.
     */
    public void putMeInformation(MeInformationBean meInformationBean) {
        editor.putString("userPhoto", meInformationBean.userPhoto);
        editor.putString("userName", meInformationBean.userName);
        editor.putInt("userId", meInformationBean.userId);
        editor.putInt("sex", meInformationBean.sex);
        editor.putString("city", meInformationBean.city);
        editor.putString("birthday", meInformationBean.birthday);
        editor.putString("mailbox", meInformationBean.email);
        editor.putString("phone", meInformationBean.mobile);
        editor.putString("huya", meInformationBean.huya);
        editor.putString("hobbies", meInformationBean.hobbies);
        editor.putString("signature", meInformationBean.bio);
        editor.commit();
    }

    public MeInformationBean getMeInformation(){
        // Arguments are passed by position, so their order must follow the constructor's parameter
        // order. When nothing was saved, sex defaults to 2, userId to 0 and the rest to an empty
        // string.
        MeInformationBean meInformationBean=new MeInformationBean(
                sharedPreferences.getString("userPhoto",""),
                sharedPreferences.getString("userName",""),
                sharedPreferences.getInt("userId",0),
                sharedPreferences.getInt("sex",2),
                sharedPreferences.getString("city",""),
                sharedPreferences.getString("birthday",""),
                sharedPreferences.getString("mailbox",""),
                sharedPreferences.getString("phone",""),
                sharedPreferences.getString("huya",""),
                sharedPreferences.getString("hobbies",""),
                sharedPreferences.getString("signature",""));
        return meInformationBean;
    }

    public String getUserPwd(){
        return sharedPreferences.getString("pwd","");
    }

    /**
     * Shares the "userId" key with putMeInformation, so a write through either one replaces the
     * other.
     */
    public int getUserId(){
        return sharedPreferences.getInt("userId",0);
    }
    public void setUserId(int id){
        editor.putInt("userId", id);
        editor.commit();
    }

    /**
     * The club id and the club role flags below are independent keys; each setter changes only its
     * own value, and the flags read false until set.
     */
    public int getClubId(){
        return sharedPreferences.getInt("clubId",0);
    }
    public void setClubId(int id){
        editor.putInt("clubId", id);
        editor.commit();
    }
    public boolean getClubOwner(){
        return sharedPreferences.getBoolean("clubOwner",false);
    }
    public void setClubOwner(boolean b){
        editor.putBoolean("clubOwner", b);
        editor.commit();
    }
    public boolean getClubContact(){
        return sharedPreferences.getBoolean("clubContact",false);
    }
    public void setClubContact(boolean b){
        editor.putBoolean("clubContact", b);
        editor.commit();
    }
    public boolean getClubFight(){
        return sharedPreferences.getBoolean("clubFight",false);
    }
    public void setClubFight(boolean b){
        editor.putBoolean("clubFight", b);
        editor.commit();
    }
    public boolean getClubFinance(){
        return sharedPreferences.getBoolean("clubFinance",false);
    }
    public void setClubFinance(boolean b){
        editor.putBoolean("clubFinance", b);
        editor.commit();
    }

    /**
     * Stored under the key "deviceType", not under a club-prefixed name.
     */
    public int getClubDeviceType() {
        return sharedPreferences.getInt("deviceType", 0);
    }

    public void setClubDeviceType(int deviceType) {
        editor.putInt("deviceType", deviceType);
        editor.commit();
    }

    public String getWxId(){
        return sharedPreferences.getString("wxId","");
    }
    public void setWxId(String wxId){
        editor.putString("wxId", wxId);
        editor.commit();
    }

    public String getWxName(){
        return sharedPreferences.getString("wxName","");
    }
    public void setWxName(String wxName){
        editor.putString("wxName", wxName);
        editor.commit();
    }
    /**
     * The same "phone" key that putMeInformation fills from the bean's mobile field.
     */
    public String getUserPhone(){
        return sharedPreferences.getString("phone","");
    }
    public void setUserPhone(String phone){
        editor.putString("phone", phone);
        editor.commit();
    }

    public String getToken() {
        return sharedPreferences.getString("token", "");
    }

    /**
     * Overwrites the previous token; passing null removes the key, so getToken then returns an
     * empty string.
     */
    public void setToken(String token) {
        editor.putString("token", token);
        editor.commit();
    }

    public String getRcToken() {
        return sharedPreferences.getString("rctoken", "");
    }

    public void setRcToken(String rcToken) {
        editor.putString("rctoken", rcToken);
        editor.commit();
    }

    /**
     * Reads and writes "userName", the key putMeInformation uses for the bean's userName, so the
     * nickname and the profile name are one value.
     */
    public String getUserNickname() {
        return sharedPreferences.getString("userName", "");
    }

    public void setUserNickname(String userNickname) {
        editor.putString("userName", userNickname);
        editor.commit();
    }

    public String getUserPhoto() {
        return sharedPreferences.getString("userPhoto", "");
    }

    public void setUserPhoto(String userPhoto) {
        editor.putString("userPhoto", userPhoto);
        editor.commit();
    }

    public int getTeamId() {
        return sharedPreferences.getInt("teamId", 0);
    }

    public void setTeamId(int teamId) {
        editor.putInt("teamId", teamId);
        editor.commit();
    }

    /**
     * Kept as an opaque string; any parsing of the time format is up to the callers.
     */
    public String getVipExpTime() {
        return sharedPreferences.getString("vipExpTime", "");
    }

    public void setVipExpTime(String vipExpTime) {
        editor.putString("vipExpTime", vipExpTime);
        editor.commit();
    }

    public String getVipTimeOutTipsTime() {
        return sharedPreferences.getString("vipTimeOutTipsTime", "");
    }
    public void setVipTimeOutTipsTime(String vipTimeOutTipsTime) {
        editor.putString("vipTimeOutTipsTime", vipTimeOutTipsTime);
        editor.commit();
    }
}
