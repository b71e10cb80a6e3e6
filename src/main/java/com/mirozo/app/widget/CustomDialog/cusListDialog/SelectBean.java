/*
 * Holds one selectable entry: its display text, a selection flag and caller data. The two-argument
 * constructor leaves select false.
 */
package com.mirozo.app.widget.CustomDialog.cusListDialog;

public class SelectBean<T> {
    public String title;
    public boolean select;
    public T data;

    public SelectBean(String title, boolean select, T data){
        this.title = title;
        this.select = select;
        this.data = data;
    }
    public SelectBean(T data, String title){
        this.title = title;
        this.data = data;
    }
}
