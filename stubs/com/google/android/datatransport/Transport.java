package com.google.android.datatransport;

/**
 * Stand-in for the Google data transport library, which is not built into this app: a channel
 * for log events. Nothing is uploaded from here, so send drops the event.
 */
public class Transport {
    public void send(Object event) {
    }
}
