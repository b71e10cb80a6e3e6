/*
 * Plain holder for one selectable ammunition option: a display name, an integer type code and a
 * selected flag.
 */
package com.mirozo.app.referee.me.tool.ammunition;

public class AmmunitionBean {
    public String name;
    public int type;
    public boolean select;

    public AmmunitionBean(String name, int type, boolean select) {
        this.name = name;
        this.type = type;
        this.select = select;
    }

    public AmmunitionBean() {
    }
}
