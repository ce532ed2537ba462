package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/**
 * Stand-in for the Google data transport library, which is not built into this app: the alarm
 * that uploads events on older devices. No alarm is set here, so its step does nothing.
 */
public class AlarmManagerSchedulerBroadcastReceiver {
    public static void a() {
    }
}
