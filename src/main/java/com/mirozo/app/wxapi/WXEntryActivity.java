/*
 * Receives WeChat SDK login and share callbacks through the Umeng WXCallbackActivity base. A
 * message opened from WeChat brings the app forward, either to a running MainActivity or through
 * the splash screen. Responses branch on error code, then on type. Login results go to the
 * callback held by WxLoginUtils, share results go to the base class, and each path ends in finish.
 */
package com.mirozo.app.wxapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.mirozo.app.MainActivity;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.WxLoginUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信登录和回调分享
 */
public class WXEntryActivity extends WXCallbackActivity{
	private static final String TAG = "WXEntryActivity";
	/** 登录 */
	private static final int RETURN_MSG_TYPE_LOGIN = 1;
	/** 分享 */
	private static final int RETURN_MSG_TYPE_SHARE = 2;
	public static String WX_LOGIN_SUCCESS = "wx_login_success";
	private WxLoginUtils.OnLoginCallback onLoginCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned here but not read elsewhere in this class.
		mContext = this;
	}

	private Context mContext;
	@Override
	public void onReq(BaseReq baseReq) {
		switch (baseReq.getType()) {
			case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
				goToShowMsg((ShowMessageFromWX.Req) baseReq);
				break;
			default:
				break;
		}
		// The base class still gets the request, after goToShowMsg may already have called finish.
		super.onReq(baseReq);
	}

	private void goToShowMsg(ShowMessageFromWX.Req showReq) {
		WXMediaMessage wxMsg = showReq.message;

		// A live MainActivity is reopened directly; otherwise a launcher intent in a new task
		// starts SplashActivity.
		if (ActivityCollector.isActivityExist(MainActivity.class)) {
			ActivityStartUtil.startActivity(this, MainActivity.class);
		} else {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ComponentName cn = new ComponentName("com.mirozo.app", "com.mirozo.app.SplashActivity");
			intent.setComponent(cn);
			startActivity(intent);

		}
		finish();
	}

	@Override
	public void onResp(BaseResp baseResp) {
		Log.i(TAG, "onResp:------>");
		Log.i(TAG, "error_code:---->" + baseResp.errCode);

		// Read anew on each response, so the callback registered at that moment is used; it may be
		// null.
		onLoginCallback = WxLoginUtils.getOnLoginCallback();

		//登录回调
		SendAuth.Resp resp;
		int type = baseResp.getType();
		switch (baseResp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				switch (type){
					case RETURN_MSG_TYPE_LOGIN:

						//拿到微信返回的code
						resp = (SendAuth.Resp) baseResp;
						// Only the authorization code is passed on to onSuccess.
						String code = resp.code;
						Log.i(TAG, "code:------>" + code);
						if (onLoginCallback != null) {
							onLoginCallback.onSuccess(code);
						}
						finish();
						break;
					case RETURN_MSG_TYPE_SHARE:
						super.onResp(baseResp);
						//分享成功后关闭页面
						finish();
						break;
					default:
						finish();
						break;
				}
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				//用户拒绝授权，之后关闭页面
				switch (type){
					case RETURN_MSG_TYPE_LOGIN:
						if (onLoginCallback != null) {
							onLoginCallback.onRefuse();
						}
						break;
					case RETURN_MSG_TYPE_SHARE:
						super.onResp(baseResp);
						break;
					default:
						break;
				}
				finish();
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				//用户取消
				switch (type){
					case RETURN_MSG_TYPE_LOGIN:
						if (onLoginCallback != null) {
							onLoginCallback.onCancel();
						}
						break;
					case RETURN_MSG_TYPE_SHARE:
						super.onResp(baseResp);
						break;
					default:
						break;
				}
				// Reached by cancelled responses of any type.
				finish();
				break;
			default:
				// Any other error code; a failed login reports the raw code through onError.
				if (type == RETURN_MSG_TYPE_LOGIN) {
					//微信登录失败
					if (onLoginCallback != null) {
						onLoginCallback.onError(baseResp.errCode);
					}

					finish();
				} else if (type == RETURN_MSG_TYPE_SHARE) {
					//微信分享
					super.onResp(baseResp);
					finish();
				} else {
					finish();
				}
				break;
		}
	}

}
