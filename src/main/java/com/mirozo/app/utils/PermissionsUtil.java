/*
 * Wraps ActivityCompat permission checks and requests. requestAllPermission narrows the given
 * permissions to those not yet granted and asks only for those. The answer reaches the activity
 * later under the given request code.
 */
package com.mirozo.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsUtil {

    //获取日志标记
    public static final String TAG = "CheckPermissionsUtil";

    /**
     * 检查权限
     */
    public boolean checkPermission(Context context, String needPermissions) {
            return ActivityCompat.checkSelfPermission(context, needPermissions) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 检查权限
     */
    public boolean checkPermissions(Context context, String... needPermissions) {
        // Stops at the first permission not granted and logs its name. An empty list counts as all
        // granted.
        for (String perms : needPermissions) {
            if (ActivityCompat.checkSelfPermission(context, perms) != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, perms);
                return false;
            }
        }
        return true;
    }

    /**
     * 请求权限
     *
     * @param requestCode 请求码
     * @param needPermissions 未授予的权限
     */
    public void requestPermission(Activity context, int requestCode, String... needPermissions) {
        // The result arrives asynchronously in the activity's onRequestPermissionsResult, carrying
        // this requestCode.
        ActivityCompat.requestPermissions(context, needPermissions,requestCode);
        Log.i(TAG, "request Permission...");
    }

    /**
     *检验所给权限是否均获得，没有获得则请求权限
     */
    public boolean requestAllPermission(Activity mContext,int requestCode, String... needPermissions){
        List<String> permissions = new ArrayList<String>();
        //检查无授权权限
        for (String per:needPermissions){
            if(!checkPermission(mContext,per)){
                permissions.add(per);
            }
        }
        // Returns false whenever any permission is missing, even below API 23 where no request is
        // sent. true means every permission was already granted, so on false callers must wait for
        // the callback before going on.
        if(permissions.size() > 0){
            //需请求权限
            String[] per = new String[permissions.size()];
            for (int i = 0; i < permissions.size();i ++){
                per[i] = permissions.get(i);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermission(mContext,requestCode,per);
            }
            return false;
        }else {
            return true;
        }
    }
}
