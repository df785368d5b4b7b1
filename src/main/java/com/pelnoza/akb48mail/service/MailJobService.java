/*
 * JobDispatcher job handler that only logs each started job and reports it finished at once.
 */
package com.pelnoza.akb48mail.service;

import com.pelnoza.akb48mail.util.ErrorLogger;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public final class MailJobService extends JobService {

    private static final String tag = MailJobService.class.getSimpleName();

    @Override
    public boolean onStopJob(JobParameters job) {
        // Returning false asks the dispatcher not to reschedule a job stopped early.
        return false;
    }

    @Override
    public boolean onStartJob(JobParameters job) {
        ErrorLogger.Logger.debug(tag, "Performing long running task in scheduled job");
        // No work is left running after this call
        return false;
    }
}
