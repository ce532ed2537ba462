package com.cyratra.android;

/**
 * Stand-in for the news-feed SDK's entry point (the real SDK and its feed service can't be had):
 * it keeps the publisher and hands out classic pages whose units load an empty feed.
 */
public final class Taboola {
    private static TBLPublisherInfo sPublisherInfo;

    private Taboola() {
    }

    public static void init(TBLPublisherInfo publisherInfo) {
        sPublisherInfo = publisherInfo;
    }

    public static TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        if (sPublisherInfo == null) {
            throw new IllegalStateException("Taboola.init must come first");
        }
        return new TBLClassicPage(sPublisherInfo, pageUrl, pageType);
    }
}
