package com.mirozo.app.eventbus.me;

/**
 * "我"界面刷新
 */

public class MeRefresh {
}
