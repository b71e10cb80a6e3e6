/*
 * Event that carries the index of the page to switch to.
 */
package com.mirozo.app.eventbus.MainChange;

/**
 * 首页转换到指定页面
 */

public class MainChangePage {

    public int page;
    public MainChangePage(int page){
        this.page = page;
    }
}
