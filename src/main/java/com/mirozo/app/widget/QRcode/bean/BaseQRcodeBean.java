/*
 * Pairs a scan type string with a payload of generic type T.
 */
package com.mirozo.app.widget.QRcode.bean;

/**
 * 扫码
 */
public class BaseQRcodeBean<T> {
    public String scanType;//扫码类型
    public T data;   //请求入参
}
