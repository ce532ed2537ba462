package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/**
 * Stand-in for the Google data transport library, which is not built into this app: schedules
 * the pending uploads at start. Nothing is pending here.
 */
public class WorkInitializer {
    public static void b(WorkInitializer initializer) {
    }
}
