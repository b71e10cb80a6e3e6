/*
 * A score record plus a flag marking whether it is selected.
 */
package com.mirozo.app.artarget.newTarget.bean;

public class ATScoreSelectBean extends ATScoreBean {
    public boolean isSelect;
}
