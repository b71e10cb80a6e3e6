/*
 * Holder with public fields for a saved article draft: title, content and category values.
 */
package com.mirozo.app.communityNew.issue.Bean;

public class ArticleDraftBean {

    public String saveTitle;
    public String saveContent;
    public int[] saveCategory;
}
