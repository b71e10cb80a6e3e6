package com.mirozo.app.eventbus.campaign;

/**
 * 裁判赛事数据刷新
 */

public class RefereeCampaignRefresh {
}
