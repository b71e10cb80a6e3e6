/*
 * Data holder for a short-form article body: a text plus a list of Media entries.
 */
package com.mirozo.app.communityNew.bean;

import com.mirozo.app.http.HttpResultData.Media;

import java.util.List;

public class ArticleContentShortBean {

    public String shortContent;
    public List<Media> shortMedia;
}
