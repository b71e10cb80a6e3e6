package com.mirozo.app.eventbus.article;

/**
 * 评论以后，通知刷新评论列表
 */

public class CommentRefresh {
}
