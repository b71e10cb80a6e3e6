package com.mirozo.app.eventbus.article;

/**
 * 生成一条新的文章后，通知文章列表刷新
 */

public class ArticleListRefresh {
}
