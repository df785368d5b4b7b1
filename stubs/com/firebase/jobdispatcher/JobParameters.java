// Stands in for com.firebase.jobdispatcher.JobParameters of the Firebase JobDispatcher library (no registry here
// serves it): the job a JobService is asked to run.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {

    String getTag();

    Bundle getExtras();
}
