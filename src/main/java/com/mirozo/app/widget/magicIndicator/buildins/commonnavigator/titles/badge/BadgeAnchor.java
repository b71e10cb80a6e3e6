/*
 * Names the points on a badge's target that the badge can be positioned against: outer edges,
 * content edges and centre lines.
 */
package com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.titles.badge;

/**
 * Badge在其Target上的定位锚点
 */
public enum BadgeAnchor {
    LEFT, TOP, RIGHT, BOTTOM, CONTENT_LEFT, CONTENT_TOP, CONTENT_RIGHT, CONTENT_BOTTOM,
    CENTER_X, CENTER_Y, LEFT_EDGE_CENTER_X, TOP_EDGE_CENTER_Y, RIGHT_EDGE_CENTER_X, BOTTOM_EDGE_CENTER_Y
}
