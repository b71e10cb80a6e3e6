/*
 * Marker event with no fields, so only its type carries meaning.
 */
package com.mirozo.app.eventbus.LoginLgout;

/**
 * 登陆
 */

public class Login {

    public Login() {
    }
}
