/*
 * Tallies hits per ring from 10 down to 4 and derives the shot count, the ring total and an
 * average per shot.
 */
package com.mirozo.app.artarget.newTarget.bean;

import com.mirozo.app.utils.MyUtil;

public class ATScoreMsgBean {
    public int ringTime10;
    public int ringTime9;
    public int ringTime8;
    public int ringTime7;
    public int ringTime6;
    public int ringTime5;
    public int ringTime4;

    /**
     * Passes second and the total hit count to MyUtil.div with 2 as its last argument.
     */
    public double getAverageCount(int second) {
        return MyUtil.div(second, getAllCount(), 2);
    }

    public void clearRing() {
        ringTime10 = 0;
        ringTime9 = 0;
        ringTime8 = 0;
        ringTime7 = 0;
        ringTime6 = 0;
        ringTime5 = 0;
        ringTime4 = 0;
    }

    public int getAllCount() {
        return ringTime10 + ringTime9 + ringTime8 + ringTime7 + ringTime6 + ringTime5 + ringTime4;
    }

    /**
     * Weights each count by its ring value, so two 10s and one 8 give 28.
     */
    public int getAllRing() {
        return ringTime10 * 10 + ringTime9 * 9 + ringTime8 * 8 + ringTime7 * 7 + ringTime6 * 6 + ringTime5 * 5 + ringTime4 * 4;
    }
}
