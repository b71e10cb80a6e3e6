/*
 * One named point on a club map. x and y are stored as strings holding fractions of the map's
 * side length, as sent to and read from the server.
 */
package com.mirozo.app.event.club.map.bean;

public class ClubMapPoint {
    public String pointName;//点名称
    public String x;
    public String y;

    public ClubMapPoint() {
    }

    public ClubMapPoint(String pointName, String x, String y) {
        this.pointName = pointName;
        this.x = x;
        this.y = y;
    }
}
