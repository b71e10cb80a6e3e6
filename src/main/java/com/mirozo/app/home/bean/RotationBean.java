/*
 * Rotating banner entry that XBanner loads from its image field.
 */
package com.mirozo.app.home.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class RotationBean extends SimpleBannerInfo {
    public int aid;
    public String image;
    public String title;
    public String createTime;
    public String url;

    public String getUrl() {
        return url;
    }

    /**
     * XBanner uses image, not url, so the picture shown and the link from getUrl are separate
     * values.
     */
    @Override
    public String getXBannerUrl() {
        return image;
    }
}
