// Stand-in for firebase-jobdispatcher's GooglePlayDriver (not served): Android's JobScheduler.
package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;

public class JobDriver {
    final Context context;
    final JobScheduler scheduler;

    public JobDriver(Context context) {
        this.context = context.getApplicationContext();
        scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }
}
