/*
 * Result after publishing an article: ids, club and a review flag.
 */
package com.mirozo.app.http.HttpResultData;

public class ArticleIssueResultBean {
    public int articleId;
    public int userId;
    public int clubId;
    public int needReview;
}
