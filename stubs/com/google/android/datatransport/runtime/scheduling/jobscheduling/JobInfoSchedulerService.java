package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;

/**
 * Stand-in for the Google data transport library, which is not built into this app: the job
 * that uploads events. No job is scheduled here, so finishing one does nothing.
 */
public class JobInfoSchedulerService {
    public static void a(JobInfoSchedulerService service, JobParameters parameters) {
    }
}
