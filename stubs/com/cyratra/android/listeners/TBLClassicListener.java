package com.cyratra.android.listeners;

/** Stand-in for the news-feed SDK's unit listener; each event does nothing unless overridden. */
public abstract class TBLClassicListener {
    public void onAdReceiveSuccess() {
    }

    public void onAdReceiveFail(String error) {
    }

    /** True lets the SDK open the clicked item itself. */
    public boolean onItemClick(String organicItemId, String itemLabel, String itemUrl, boolean isOrganicClick, String thumbnailUrl) {
        return true;
    }

    public void onEvent(int eventType, String eventMessage) {
    }

    public void onResize(int height) {
    }

    public void onTaboolaWidgetOnTop() {
    }

    public void onUpdateContentCompleted() {
    }
}
