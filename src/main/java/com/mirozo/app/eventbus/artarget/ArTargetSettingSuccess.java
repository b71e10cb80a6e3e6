package com.mirozo.app.eventbus.artarget;

/**
 * ArTarget设置保存成功
 */

public class ArTargetSettingSuccess {
}
