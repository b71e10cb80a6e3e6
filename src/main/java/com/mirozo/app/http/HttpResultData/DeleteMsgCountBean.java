/*
 * One boolean per message category: team, tech question, fans, article vote and article comment.
 */
package com.mirozo.app.http.HttpResultData;

public class DeleteMsgCountBean {
    public boolean teamMessage;
    public boolean techQuestionMessage;
    public boolean fansMessage;
    public boolean articleVote;
    public boolean articleComment;
}
