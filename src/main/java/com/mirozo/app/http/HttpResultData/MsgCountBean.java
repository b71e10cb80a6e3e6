/*
 * Unread message and order counters from the server, with time strings for the latest item in the
 * article, team, tech question and fans categories.
 */
package com.mirozo.app.http.HttpResultData;

import com.mirozo.app.utils.MyUtil;

public class MsgCountBean {
    public int noticeCount;
    public String articleCommentTime;
    public String articleVoteTime;
    public String teamMessageTime;
    public String techQuestionMessageTime;
    public String fansMessageTime;
    public int rongCount;
    public int articleVoteCount;
    public int articleCommentCount;
    public int orderPayCount;
    public int orderRequestRefundCount;
    public int orderRefundCount;
    public int teamMessageCount;
    public int techQuestionMessageCount;
    public int fansMessageCount;

    //活动订单
    public int campaignOrderPayCount;
    public int campaignOrderSettleCount;
    public int campaignOrderCommentCount;
    public int campaignOrderRCompleteCount;
    public int campaignOrderUCompleteCount;
    public int campaignOrderRefundCount;

    //赛事报名订单
    public int orderCommentCount;


    /**
     * Logs, then sums rong, article vote, article comment, team, tech question and notice counts;
     * fans, order and campaign counts are not included. For example, 2+1+0+3+0+4 gives 10.
     */
    public int getAllMsgCount() {
        MyUtil.DLog("getAllMsgCount","rongCount:"+rongCount +
                "  articleVoteCount:"+articleVoteCount +
                "  articleCommentCount:"+articleCommentCount +
                "  teamMessageCount:"+teamMessageCount +
                "  techQuestionMessageCount:"+techQuestionMessageCount +
                "  noticeCount:"+noticeCount);
        return rongCount
                + articleVoteCount
                + articleCommentCount
                + teamMessageCount
                + techQuestionMessageCount
                + noticeCount;
    }
    /**
     * Fans messages are reported only here, kept apart from the getAllMsgCount total.
     */
    public int getMeMsgCount() {
        return fansMessageCount;
    }
}
