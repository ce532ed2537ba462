package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import launcher.note10.launcher.R;
import launcher.note10.launcher.locker.LockPatternView;

/**
 * The kid zone's PIN pad: a pattern grid that checks the drawn pattern against the saved unlock
 * pattern (pref_common_change_unlock_pattern). ControllerAdapter hears the grid; the right pattern
 * runs listener.onOpenConfig, a wrong one listener.onWrongInput.
 */
public class PinPadView extends LinearLayout {
    public final LockPatternView patternView;
    public final String password;
    public DialogAction listener;
    /** Clears the grid; a new attempt takes it off the grid's queue. */
    public final MainTaskRunnable clearPatternRunnable = new MainTaskRunnable(this, 16);

    public PinPadView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (24 * density);
        setPadding(padding, padding, padding, 0);
        TextView tip = new TextView(context);
        tip.setText(R.string.lock_pattern_unlock);
        tip.setGravity(Gravity.CENTER);
        addView(tip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        patternView = new LockPatternView(context, null);
        addView(patternView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (260 * density)));
        password = pl.droidsonroids.gif.i.getCommonChangeUnlockPattern(context);
        patternView.setOnPatternListener(new ControllerAdapter(this, 10));
    }
}
