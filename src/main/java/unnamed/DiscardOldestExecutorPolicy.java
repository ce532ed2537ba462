/*
 * Rejection policy that drops the oldest queued task and then retries the rejected one.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class DiscardOldestExecutorPolicy extends ThreadPoolExecutor.DiscardOldestPolicy {
}
