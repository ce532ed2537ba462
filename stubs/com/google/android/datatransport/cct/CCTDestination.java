package com.google.android.datatransport.cct;

/**
 * Stand-in for the Google data transport library, which is not built into this app: the
 * destination of its uploads.
 */
public final class CCTDestination {
    public static final CCTDestination INSTANCE = new CCTDestination();

    private CCTDestination() {
    }
}
