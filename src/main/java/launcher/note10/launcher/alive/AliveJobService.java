package launcher.note10.launcher.alive;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The periodic job (id 1010, every two hours) that UserStateInitializer schedules to bring the
 * launcher's process back when the system has ended it. Starting the process is all it is for,
 * so each run ends at once.
 */
public class AliveJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
