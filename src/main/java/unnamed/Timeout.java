/*
 * Holds an optional absolute deadline in System.nanoTime units and a separate timeout length in
 * nanoseconds; the setters return this for chaining. throwIfReached checks interruption first and
 * then the deadline, and throws InterruptedIOException for either. The timeout length is stored
 * but not checked there.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class Timeout {
   public static final NoTimeoutHolder NONE = new NoTimeoutHolder();
  public boolean hasDeadline;
  public long deadlineNanoTime;
  public long timeoutNanos;

   public Timeout() {
   }

   public boolean hasDeadline() {
      return this.hasDeadline;
   }

  public long deadlineNanoTime() {
    if (!hasDeadline) {
      Errors.illegalState("No deadline");
      return 0L;
    }
    return deadlineNanoTime;
  }

   public Timeout deadlineNanoTime(long deadlineNanoTime) {
      this.hasDeadline = true;
      this.deadlineNanoTime = deadlineNanoTime;
      return this;
   }

   // Sets the timeout in milliseconds.
   public Timeout timeout(long duration) {
      if (duration < 0) {
         ThrowUtils.throwIllegalArgument(MathUtils.concat("timeout < 0: ", duration));
         return null;
      }
      // Converts milliseconds to nanoseconds; for example, 250 becomes 250,000,000.
      this.timeoutNanos = TimeUnit.MILLISECONDS.toNanos(duration);
      return this;
   }

  public Timeout clearDeadline() {
     this.hasDeadline = false;
     return this;
  }

  public Timeout clearTimeout() {
    this.timeoutNanos = 0L;
    return this;
  }

   public void throwIfReached() throws InterruptedIOException {
      if (Thread.currentThread().isInterrupted()) {
         throw new InterruptedIOException("interrupted");
      } else if (this.hasDeadline && this.deadlineNanoTime - System.nanoTime() <= 0L) {
         throw new InterruptedIOException("deadline reached");
      }
   }

}
