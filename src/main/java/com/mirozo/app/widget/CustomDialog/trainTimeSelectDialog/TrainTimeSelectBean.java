/*
 * Holds one row for TrainTimeSelectDialog: title is the shown text, and a null or set type decides
 * how the row is styled.
 */
package com.mirozo.app.widget.CustomDialog.trainTimeSelectDialog;

public class TrainTimeSelectBean {
    public Integer mode;
    public Integer type;
    //TITLE要显示的标识
    public String title;

    public TrainTimeSelectBean(Integer mode, Integer type, String title) {
        this.mode = mode;
        this.type = type;
        this.title = title;
    }
}
