/*
 * Keeps app-wide settings and flags in one private SharedPreferences file named by IS_FIRST_USE,
 * with a typed getter and setter per key. getInstance lazily builds one shared instance from the
 * application context. Every getter falls back to a fixed default when its key was never written,
 * so callers get a usable value on a fresh install. Each setter writes through the single shared
 * editor and commits at once, so the value is on disk before the call returns and no edit is left
 * pending for the next setter.
 */
package com.mirozo.app.utils.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

public class IsFirstUseUtil {
    /**
     * Public and not final, so changing it before the first getInstance call would point the
     * instance at a different file, while existing data stays in the old one.
     */
    public static String IS_FIRST_USE = "isFirstUse";
    /**
     * Both are filled once in the constructor; the one editor is reused by every setter, and since
     * each setter commits right after its put, no change carries over into another setter's
     * commit.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    private static IsFirstUseUtil isFirstUseUtil;

    /**
     * Creates the shared instance on the first call only; later calls ignore the passed context
     * and return the same object.
     */
    public static IsFirstUseUtil getInstance(Context context) {
        if (isFirstUseUtil == null) {
            isFirstUseUtil = new IsFirstUseUtil(context);
        }
        return isFirstUseUtil;
    }

    /**
     * Public, so a caller can also build its own instance; every instance reads and writes the
     * same file, because the name comes from IS_FIRST_USE and the application context is used
     * rather than the caller's.
     */
    public IsFirstUseUtil(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences(IS_FIRST_USE, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * The stored key is the lowercase "isfirst"; it reads true until putIsFirstUse has been called
     * once.
     */
    public boolean getIsFirstUse() {
        boolean isFirst = sharedPreferences.getBoolean("isfirst", true);
        return isFirst;
    }

    public boolean getUseVoice() {
        boolean isFirst = sharedPreferences.getBoolean("useVoice", true);
        return isFirst;
    }

    public boolean getUsePush() {
        boolean isFirst = sharedPreferences.getBoolean("usePush", true);
        return isFirst;
    }

    public String getLocate() {
        return sharedPreferences.getString("locate", "");
    }

    public String getCity() {
        // Falls back to a fixed literal when no city has been saved; getMyCity uses a different
        // literal.
        return sharedPreferences.getString("city", "全国");
    }

    /**
     * Reads "mLocate", a key separate from the "locate" read by getLocate, so the two locations
     * are stored independently; the same holds for "mCity" versus "city".
     */
    public String getMyLocate() {
        return sharedPreferences.getString("mLocate", "");
    }

    public String getMyCity() {
        return sharedPreferences.getString("mCity", "未知");
    }

    public String getCityList() {
        return sharedPreferences.getString("cityList", "");
    }

    /**
     * Coordinates are kept as strings, so callers parse them; an empty string means none was
     * saved.
     */
    public String getMyLat() {
        return sharedPreferences.getString("myLat", "");
    }

    public String getMyLng() {
        return sharedPreferences.getString("myLng", "");
    }

    /**
     * Returns 0 until putPrivacyPolicyCode stores another value.
     */
    public int getPrivacyPolicyCode() {
        return sharedPreferences.getInt("privacyPolicyCode", 0);
    }

    public boolean getShowFightProcess() {
        return sharedPreferences.getBoolean("showFightProcess", true);
    }

    public boolean getCampaignRuleShow() {
        return sharedPreferences.getBoolean("campaignRuleShow", true);
    }

    public boolean getIsShouYeRefuse() {
        return sharedPreferences.getBoolean("isShouYeRefuse", false);
    }

    public boolean getIsLocateRefuse() {
        return sharedPreferences.getBoolean("isLocateRefuse", false);
    }

    /**
     * Written with putLong by putMDRoomId; reading this key through a getter of another type would
     * throw a ClassCastException.
     */
    public long getMDRoomId(){
        return sharedPreferences.getLong("mdRoomId", 0);
    }

    public String geMDDeviceId(){
        return sharedPreferences.getString("mdDeviceId", "");
    }

    public boolean getUseGunSound(){
        return sharedPreferences.getBoolean("useGunSound", true);
    }

    public boolean getUseGunFire(){
        return sharedPreferences.getBoolean("useGunFire", true);
    }

    public int getIdentifyMode(){
        return sharedPreferences.getInt("identifyMode", 0);
    }

    public String getGunType(){
        return sharedPreferences.getString("gunType", "手枪");
    }

    public String getShootDistance(){
        return sharedPreferences.getString("shootDistance", "5米");
    }

    public int getMDIdentifyMode(){
        return sharedPreferences.getInt("mdIdentifyMode", 0);
    }

    public String getBCTargetList() {
        return sharedPreferences.getString("bcTargetList", "");
    }

    public String getBCMode() {
        return sharedPreferences.getString("bcMode", "");
    }

    public String getBCMultiTargetList() {
        return sharedPreferences.getString("bcMultiTargetList", "");
    }

    public String getBCMultiMode() {
        return sharedPreferences.getString("bcMultiMode", "");
    }

    /**
     * Unlike the other integer settings, this one defaults to 2 rather than 0.
     */
    public int getBCShootVoiceType() {
        return sharedPreferences.getInt("bcShootVoiceType", 2);
    }

    public String getBCLastBleMac() {
        return sharedPreferences.getString("bcLastBleMac", "");
    }

    /**
     * Takes no argument and always stores false, so once it is called getCampaignRuleShow returns
     * false until the key is rewritten; no method here sets it back to true.
     */
    public void putCampaignRuleShow() {
        editor.putBoolean("campaignRuleShow", false);
        editor.commit();
    }

    /**
     * One-way switch: it always writes false to "isfirst", so getIsFirstUse reports true only
     * before the first call.
     */
    public void putIsFirstUse() {
        editor.putBoolean("isfirst", false);
        editor.commit();
    }

    /**
     * commit writes synchronously and its boolean result is ignored, so the caller is not told
     * whether the write succeeded.
     */
    public void putUseVoice(boolean useVoice) {
        editor.putBoolean("useVoice", useVoice);
        editor.commit();
    }

    public void putUsePush(boolean usePush) {
        editor.putBoolean("usePush", usePush);
        editor.commit();
    }

    public void putShowFightProcess(boolean showFightProcess) {
        editor.putBoolean("showFightProcess", showFightProcess);
        editor.commit();
    }

    /**
     * Passing null removes the key, as SharedPreferences.Editor.putString defines, after which
     * getCity returns its default again.
     */
    public void putCity(String city) {
        editor.putString("city", city);
        editor.commit();
    }

    public void putLocate(String locate) {
        editor.putString("locate", locate);
        editor.commit();
    }

    public void putMyCity(String mCity) {
        editor.putString("mCity", mCity);
        editor.commit();
    }

    public void putMyLocate(String mLocate) {
        editor.putString("mLocate", mLocate);
        editor.commit();
    }

    public void putCityList(String cityList) {
        editor.putString("cityList", cityList);
        editor.commit();
    }

    public void putMyLat(String myLat) {
        editor.putString("myLat", myLat);
        editor.commit();
    }

    public void putMyLng(String myLng) {
        editor.putString("myLng", myLng);
        editor.commit();
    }

    public void putPrivacyPolicyCode(int code) {
        editor.putInt("privacyPolicyCode", code);
        editor.commit();
    }

    public void putIsShouYeRefuse(boolean isShouYeRefuse) {
        editor.putBoolean("isShouYeRefuse", isShouYeRefuse);
        editor.commit();
    }

    public void putIsLocateRefuse(boolean isLocateRefuse) {
        editor.putBoolean("isLocateRefuse", isLocateRefuse);
        editor.commit();
    }

    public void putUseGunSound(boolean useGunSound){
        editor.putBoolean("useGunSound", useGunSound);
        editor.commit();
    }

    public void putUseGunFire(boolean useGunFire){
        editor.putBoolean("useGunFire", useGunFire);
        editor.commit();
    }

    public void putIdentifyMode(int identifyMode){
        editor.putInt("identifyMode", identifyMode);
        editor.commit();
    }

    public void putGunType(String gunType){
        editor.putString("gunType", gunType);
        editor.commit();
    }

    public void putShootDistance(String shootDistance){
        editor.putString("shootDistance", shootDistance);
        editor.commit();
    }

    public void putMDIdentifyMode(int mdIdentifyMode){
        editor.putInt("mdIdentifyMode", mdIdentifyMode);
        editor.commit();
    }

    public void putMDDeviceId(String mdDeviceId){
        editor.putString("mdDeviceId", mdDeviceId);
        editor.commit();
    }

    public void putMDRoomId(long mdRoomId){
        editor.putLong("mdRoomId", mdRoomId);
        editor.commit();
    }

    public void putBCMode(String bcMode) {
        editor.putString("bcMode", bcMode);
        editor.commit();
    }

    public void putBCTargetList(String bcTargetList) {
        editor.putString("bcTargetList", bcTargetList);
        editor.commit();
    }

    public void putBCMultiMode(String bcMultiMode) {
        editor.putString("bcMultiMode", bcMultiMode);
        editor.commit();
    }

    public void putBCMultiTargetList(String bcMultiTargetList) {
        editor.putString("bcMultiTargetList", bcMultiTargetList);
        editor.commit();
    }

    public void putBCShootVoiceType(int bcShootVoiceType) {
        editor.putInt("bcShootVoiceType", bcShootVoiceType);
        editor.commit();
    }

    public void putBCLastBleMac(String bcLastBleMac) {
        editor.putString("bcLastBleMac", bcLastBleMac);
        editor.commit();
    }
}
