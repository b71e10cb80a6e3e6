package com.mirozo.app.base.jpush;

/**
 * Holds a time, type, title and count with a payload of generic type T.
 */
public class JPushBean<T> {

    public String time;

    public int type;

    public String title;

    public int count;

    public T data;

}
