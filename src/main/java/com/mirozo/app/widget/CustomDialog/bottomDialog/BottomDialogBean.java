/*
 * Holds one BottomDialog row: a title and an optional description line.
 */
package com.mirozo.app.widget.CustomDialog.bottomDialog;

public class BottomDialogBean {
    public String name;
    public String description;

    public BottomDialogBean(String name, String description) {
        this.name = name;
        this.description = description;
    }
}
