package unnamed;

import com.example.application.usetime.View.AnnularView;

import java.util.HashMap;

/**
 * Hands a result worked out off the main thread back to it. Kind 0: the app labels that
 * MainTaskRunnable kind 1 looked up (result) go to its ring chart, which redraws and, with data,
 * starts its animation.
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object source;
    public final Object result;

    public ResultRunnable(int kind, Object source, Object result) {
        this.kind = kind;
        this.source = source;
        this.result = result;
    }

    @Override
    public void run() {
        AnnularView annularView = (AnnularView) ((MainTaskRunnable) source).target;
        annularView.labelOverrides.putAll((HashMap) result);
        annularView.invalidate();
        if (annularView.hasData) {
            AnnularView.startAnimation(annularView);
        }
    }
}
