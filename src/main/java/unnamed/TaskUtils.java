/*
 * Stateless static helpers; replaceFile reports its failures through a callback instead of
 * throwing them.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzby;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.sdk.utils.IronSourceStorageUtils;
import com.ironsource.sdk.utils.Logger;

import java.util.HashMap;

public abstract class TaskUtils {
    /**
     * The producer runs only when the check fails, so building the error costs nothing when z is
     * true; its result is cast to the error type wrapped in the throw.
     */
    public static void checkCondition(boolean z, ValueProducer producer) {
        if (z) {
            return;
        }
        IronSourceError ironSourceError = (IronSourceError) producer.invoke();
        throw new com.ironsource.rs(ironSourceError);
    }

    public static void postImmediately(com.ironsource.zv executor, Runnable runnable) {
        executor.a(runnable, 0L);
    }

    public static int computeTotalSize(int i, int i2, int i3) {
        return zzby.zzw(i) + i2 + i3;
    }

    public static HashMap createSingleEntryMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static void logInfo(String str, String str2, String str3, String tag) {
        // Joins the three parts with no separator, then logs the result under tag.
        Logger.i(tag, new StringBuilder(str).append(str2).append(str3).toString());
    }

    public static void replaceFile(com.ironsource.hb cacheRequestInfo) {
        cacheRequestInfo.k().a(cacheRequestInfo);
        // Any existing file at j() is deleted before the new write is attempted.
        if (cacheRequestInfo.j().exists()) {
            IronSourceStorageUtils.deleteFile(cacheRequestInfo.j());
        }
        try {
            cacheRequestInfo.k().a(cacheRequestInfo.j(), cacheRequestInfo.c().value(), 5, 5);
        } catch (Exception e) {
            com.ironsource.q9.d().a(e);
            ValueConsumer consumer = cacheRequestInfo.i();
            consumer.invoke(new ResultUtils(new Failure(e)));
        }
    }
}
