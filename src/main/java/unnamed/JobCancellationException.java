/*
 * Cancellation exception tied to the job that was cancelled. Equality and hashing use the message,
 * the job and the cause, and a null job is replaced by Sentinel.NULL in equals, hashCode and
 * toString.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {

    public final transient Job job;

    public JobCancellationException(String str, Throwable th, Job job) {
        super(str);
        this.job = job;
        // A null cause is not recorded, so getCause stays null and no cause is initialized.
        if (th != null) {
            initCause(th);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JobCancellationException)) {
            return false;
        }
        JobCancellationException jobCancellationException = (JobCancellationException) obj;
        if (!CommonUtils.areEqual(jobCancellationException.getMessage(), getMessage())) {
            return false;
        }
        // a missing job compares as the shared placeholder
        Object otherJob = jobCancellationException.job;
        Object thisJob = this.job;
        return CommonUtils.areEqual(otherJob == null ? Sentinel.NULL : otherJob, thisJob == null ? Sentinel.NULL : thisJob) && CommonUtils.areEqual(jobCancellationException.getCause(), getCause());
    }

    @Override
    public final Throwable fillInStackTrace() {
        // No stack trace is captured; the empty trace keeps creating these exceptions cheap.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null message, because getMessage().hashCode() is called directly.
        int hashCode = getMessage().hashCode() * 31;
        Object job = this.job;
        if (job == null) {
            job = Sentinel.NULL;
        }
        hashCode = (hashCode + (job != null ? job.hashCode() : 0)) * 31;
        Throwable cause = getCause();
        return hashCode + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Object job = this.job;
        return super.toString() + "; job=" + (job == null ? Sentinel.NULL : job);
    }
}
