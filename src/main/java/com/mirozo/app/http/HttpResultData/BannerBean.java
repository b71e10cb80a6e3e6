/*
 * Wraps a single URL string as an XBanner entry whose image is loaded from that URL.
 */
package com.mirozo.app.http.HttpResultData;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class BannerBean extends SimpleBannerInfo {
    public String url;

    public BannerBean(String url) {
        this.url = url;
    }

    @Override
    public String getXBannerUrl() {
        return url;
    }
}
