/*
 * Holds the title and body text shown for one product row.
 */
package com.mirozo.app.products.bean;

public class ProductBean {
    public String title;
    public String content;
}
