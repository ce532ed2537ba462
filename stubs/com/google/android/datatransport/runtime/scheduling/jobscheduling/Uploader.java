package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Stand-in for the Google data transport library, which is not built into this app: uploads
 * stored events. Nothing is stored here, so its steps find nothing to do.
 */
public class Uploader {
    public static Object c(Uploader uploader) {
        return null;
    }

    public static Object d(Uploader uploader, TransportContext context) {
        return null;
    }
}
