/*
 * Plain holder that pairs a title string with its content string.
 */
package com.mirozo.app.artargetMore.result.adapter;

public class ParamBean {
  public String title;
  public String content;

  public ParamBean(String title, String content) {
    this.title = title;
    this.content = content;
  }
}
