/*
 * Adds nothing to MeAnswerBean and only gives that data its own type.
 */
package com.mirozo.app.base.jpush;

import com.mirozo.app.message.bean.MeAnswerBean;

public class AnswerCountBean extends MeAnswerBean {

}
