package com.mirozo.app.eventbus.me;

/**
 * 俱乐部页面刷新
 */

public class TeamPageRefresh {
}
