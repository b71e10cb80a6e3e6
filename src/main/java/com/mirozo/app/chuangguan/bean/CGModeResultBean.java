/*
 * Declares an empty type with no fields or methods.
 */
package com.mirozo.app.chuangguan.bean;

public class CGModeResultBean {
}
