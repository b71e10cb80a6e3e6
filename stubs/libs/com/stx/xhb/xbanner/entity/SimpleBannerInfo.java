// Stand-in for XBanner SimpleBannerInfo: a banner model that names its image.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
