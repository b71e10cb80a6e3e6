/*
 * Holds one bullet hole's pixel position and its score, all set by the constructor.
 */
package com.mirozo.app.artarget.newTarget.bean;

import java.math.BigDecimal;

public class BulletPointBean {
    public int x;
    public int y;
    public BigDecimal score;

    public BulletPointBean(int x, int y, BigDecimal score){
        this.x = x;
        this.y = y;
        this.score = score;
    }
}
