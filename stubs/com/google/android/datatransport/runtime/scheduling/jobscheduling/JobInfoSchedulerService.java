// Stand-in for the datatransport library's JobInfoSchedulerService, the JobScheduler service that
// runs event uploads; the upload backend is not on this machine.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    // Read by the job-finish path (app.task.DispatchRunnable kind 28).
    public static int jobId;

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
