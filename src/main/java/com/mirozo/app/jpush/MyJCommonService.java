/*
 * Subclass of the JPush JCommonService that adds nothing and inherits all behaviour.
 */
package com.mirozo.app.jpush;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends JCommonService {
}
