package com.cyratra.android;

import com.cyratra.android.listeners.TBLClassicListener;

/** Stand-in for the news-feed SDK's page: it sets up the feed units placed on it. */
public final class TBLClassicPage {
    public final TBLPublisherInfo publisherInfo;
    public final String pageUrl;
    public final String pageType;

    TBLClassicPage(TBLPublisherInfo publisherInfo, String pageUrl, String pageType) {
        this.publisherInfo = publisherInfo;
        this.pageUrl = pageUrl;
        this.pageType = pageType;
    }

    public void addUnitToPage(TBLClassicUnit unit, String placement, String mode, int placementType, TBLClassicListener listener) {
        unit.setListener(listener);
    }
}
