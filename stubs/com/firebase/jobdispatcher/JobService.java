// Stands in for com.firebase.jobdispatcher.JobService of the Firebase JobDispatcher library (no registry here
// serves it, and no scheduling driver can be reached here).
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs a job at once for each intent that starts this service: the intent's action is the job's tag and its
 * extras are the job's extras. The service stops when no job is left running: a job whose onStartJob returned
 * false is done, one that returned true is done when it calls jobFinished.
 */
public abstract class JobService extends Service {

    private final Map<JobParameters, Integer> runningJobs = new HashMap<>();

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        Integer startId = runningJobs.remove(job);
        if (startId != null) {
            stopSelf(startId);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String tag = intent == null ? null : intent.getAction();
        Bundle extras = intent == null || intent.getExtras() == null ? new Bundle() : intent.getExtras();
        JobParameters job = new JobParameters() {
            @Override
            public String getTag() {
                return tag;
            }

            @Override
            public Bundle getExtras() {
                return extras;
            }
        };
        runningJobs.put(job, startId);
        if (!onStartJob(job)) {
            jobFinished(job, false);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        for (JobParameters job : runningJobs.keySet()) {
            onStopJob(job);
        }
        runningJobs.clear();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
