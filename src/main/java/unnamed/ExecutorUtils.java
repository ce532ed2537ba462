/*
 * Wraps a few platform constructors and shuts executors down, blocking until they finish. Both
 * shutdown methods take the same steps. They skip the common ForkJoinPool on newer platforms,
 * request an orderly shutdown, then wait in day-long slices until termination. The first interrupt
 * forces shutdownNow, and the thread's interrupt flag is restored once waiting ends.
 */
package unnamed;

import android.app.job.JobInfo;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorUtils {
    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static ExifInterface createExifInterface(InputStream inputStream) throws IOException {
        return new ExifInterface(inputStream);
    }

    public static void doNothing() {}

    public static void shutdownAndAwaitTermination(ExecutorService executorService) {
        // The common pool ignores shutdown and its awaitTermination never returns true, so waiting
        // on it would loop forever.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && executorService == ForkJoinPool.commonPool()) {
            return;
        }
        boolean isTerminated = executorService.isTerminated();
        if (isTerminated) {
            return;
        }
        executorService.shutdown();
        boolean z = false;
        while (!isTerminated) {
            try {
                // Each wait lasts up to a day, and the loop repeats until the executor reports
                // that it has terminated.
                isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException unused) {
                // Only the first interrupt calls shutdownNow; later ones just keep waiting. z
                // records that an interrupt happened so the status can be restored after the loop.
                if (!z) {
                    executorService.shutdownNow();
                    z = true;
                }
            }
        }
        if (z) {
            Thread.currentThread().interrupt();
        }
    }

    public static void shutdownExecutor(ExecutorService executorService) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && executorService == ForkJoinPool.commonPool()) {
            return;
        }
        boolean isTerminated = executorService.isTerminated();
        if (isTerminated) {
            return;
        }
        executorService.shutdown();
        boolean z = false;
        while (!isTerminated) {
            try {
                isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException unused) {
                if (!z) {
                    executorService.shutdownNow();
                    z = true;
                }
            }
        }
        if (z) {
            Thread.currentThread().interrupt();
        }
    }
}
