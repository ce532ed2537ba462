package com.cyratra.android;

/** Stand-in for the news-feed SDK's publisher: its name. */
public final class TBLPublisherInfo {
    public final String publisherName;

    public TBLPublisherInfo(String publisherName) {
        this.publisherName = publisherName;
    }
}
