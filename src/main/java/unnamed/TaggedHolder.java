/*
 * Holder with two untyped slots, primary and secondary, whose contents depend on which methods a
 * caller uses. Scrubber callers put a SectionList in secondary or a String array in primary, and
 * size, getString and mapIndex read whichever is present, with the list taking precedence. The
 * billing constructor puts a BillingLogWriter in primary and the zzgu in secondary for the two log
 * methods. Other methods cast the slots to a bitmap callback and a Rect, to two ValueFunctions, or
 * to a Context and an activity.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.da.config.activity.AppRecommendActivity;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.material.color.utilities.HctSolver;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzhd;
import com.google.android.gms.internal.play_billing.zzhe;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaggedHolder implements ImageResultListener, DecodeCallback, ErrorReporter {
    /**
     * Read here only by toString, where 7 formats secondary as speed and primary as direction.
     */
    public final int kind;
    public TaggedHolder(int kind) { this.kind = kind; }
    public Object primary;
    public Object secondary;

    public TaggedHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
    /**
     * Takes secondary before primary, the reverse of the three-argument constructor.
     */
    public TaggedHolder(Object secondary, Object primary, int kind, boolean flag) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }


    /**
     * Builds a transport named "PLAY_BILLING_LIBRARY" with proto encoding; if any step throws, the
     * writer is marked disabled instead of failing construction.
     */
    public TaggedHolder(Context context, zzgu secondary) {
        this.kind = 8;
        BillingLogWriter writer = new BillingLogWriter();
        try {
            TransportRuntime.initialize(context);
            writer.transport = TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE).getTransport("PLAY_BILLING_LIBRARY", zzhe.class, Encoding.of("proto"), new PayloadTransformer(14));
        } catch (Throwable unused) {
            writer.disabled = true;
        }

        this.primary = writer;
        this.secondary = secondary;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7: return "|speed:" + ((String) this.secondary) + "|direction:" + ((String) this.primary) + "|chill:null";
        }
        return super.toString();
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap reports onError(null) to the callback; otherwise the stored Rect and the
        // bitmap are queued on TaskExecutor's executor as a DispatchTask.
        ScaledBitmapCallback bitmapCallback = (ScaledBitmapCallback) this.secondary;
        if (bitmap != null) {
            Executor executor = TaskExecutor.executor;
            Rect rect = (Rect) this.primary;
            executor.execute(new DispatchTask(bitmap, rect, bitmapCallback, 3));
            return;
        }
        bitmapCallback.onError(null);
    }

    /**
     * Returns target unchanged when there is no section list, no entries, or an enabled target
     * section. A disabled target redirects to its forwardIndex when current is below target, and
     * to its backwardIndex otherwise; for example, current 2 and disabled target 5 with
     * forwardIndex 6 gives 6.
     */
    public int mapIndex(int current, int target) {
        SectionList sections = (SectionList) this.secondary;
        if (sections == null || size() == 0 || sections.get(target).section.enabled) {
            return target;
        }
        return current < target ? sections.get(target).forwardIndex : sections.get(target).backwardIndex;
    }

    @Override
    public void back(String str) {
        Context context = (Context) this.secondary;
        AppRecommendActivity activity = (AppRecommendActivity) this.primary;
        final File file = LauncherVariantConfig.getCacheFile(context, activity.recommendInfo.url);
        // BackgroundTask2 kind 0 reads the screen from a RecommendCallback.
        activity.runOnUiThread(
                new BackgroundTask2(0, new RecommendCallback(activity), file));
    }

    /**
     * Returns null when there are no entries. Otherwise it returns the label of section i from the
     * list, or the i-th string of the array when no list is set; an out-of-range i throws.
     */
    public String getString(int i) {
        if (size() == 0) {
            return null;
        }
        SectionList sections = (SectionList) this.secondary;
        return sections != null ? sections.get(i).section.label : ((String[]) this.primary)[i];
    }


    /**
     * Evaluates secondary for hue and primary for chroma, then solves twelve colors at tones from
     * 99 down to 0. The two lightest tones cap chroma at 40, so a chroma of 60 becomes 40 for
     * tones 99 and 95 and stays 60 for the rest.
     */
    public ArrayList buildTonalPalette(ScoreInput input) {
        float hue = (float) ((ValueFunction) this.secondary).evaluate(input);
        float chroma = (float) ((ValueFunction) this.primary).evaluate(input);
        return ArrayUtils.toIntegerList(new int[]{HctSolver.solveToInt(hue, Math.min(40.0f, chroma), 99.0f), HctSolver.solveToInt(hue, Math.min(40.0f, chroma), 95.0f), HctSolver.solveToInt(hue, chroma, 90.0f), HctSolver.solveToInt(hue, chroma, 80.0f), HctSolver.solveToInt(hue, chroma, 70.0f), HctSolver.solveToInt(hue, chroma, 60.0f), HctSolver.solveToInt(hue, chroma, 49.6f), HctSolver.solveToInt(hue, chroma, 40.0f), HctSolver.solveToInt(hue, chroma, 30.0f), HctSolver.solveToInt(hue, chroma, 20.0f), HctSolver.solveToInt(hue, chroma, 10.0f), HctSolver.solveToInt(hue, chroma, 0.0f)});
    }

    /**
     * Returns the section list's size when the list is present, else the array length; with both
     * slots null it throws NullPointerException.
     */
    public int size() {
        SectionList sections = (SectionList) this.secondary;
        return sections != null ? sections.size() : ((String[]) this.primary).length;
    }

    /**
     * Ignores a null event. Otherwise it builds a message from the stored zzgu and the event and
     * writes it through the writer; any failure is logged under "BillingLogger" and swallowed, so
     * the caller never sees it.
     */
    public void logPurchaseEvent(zzga event) {
        if (event != null) {
            try {
                zzhd builder = zzhe.zzy();
                builder.zzn((zzgu) this.secondary);
                builder.zzl(event);
                ((BillingLogWriter) this.primary).write((zzhe) builder.zzf());
            } catch (Throwable th) {
                zzb.zzl("BillingLogger", "Unable to log.", th);
            }
        }
    }

    /**
     * Works like logPurchaseEvent but puts a setup event into the message.
     */
    public void logSetupEvent(zzge event) {
        if (event != null) {
            try {
                zzhd builder = zzhe.zzy();
                builder.zzn((zzgu) this.secondary);
                builder.zzm(event);
                ((BillingLogWriter) this.primary).write((zzhe) builder.zzf());
            } catch (Throwable th) {
                zzb.zzl("BillingLogger", "Unable to log.", th);
            }
        }
    }

}
