/*
 * Event that carries the user result object for account binding; the constructor stores the given
 * reference as it is.
 */
package com.mirozo.app.eventbus.LoginLgout;

import com.mirozo.app.http.HttpResultData.ResultUserBean;

/**
 * 登陆账号绑定
 */

public class LoginBind {

    public ResultUserBean resultUserBean;

    public LoginBind(ResultUserBean resultUserBean) {
        this.resultUserBean = resultUserBean;
    }
}
