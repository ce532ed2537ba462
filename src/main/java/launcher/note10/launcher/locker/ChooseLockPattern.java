/*
 * Lets the user set an unlock pattern in two rounds, driven by the pattern view's callbacks. The
 * first round needs at least MIN_CELLS cells and is kept as a digit string. The second round must
 * give the same string, which is then saved to the preferences and ends the screen with RESULT_OK.
 * A mismatch drops the first pattern and starts over.
 */
package launcher.note10.launcher.locker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

import launcher.note10.launcher.R;

import unnamed.PrefsHelper;

/**
 * Sets the unlock pattern: it is drawn twice, and when both match it is saved under
 * "pref_common_change_unlock_pattern" and the screen ends with RESULT_OK.
 */
public class ChooseLockPattern extends Activity implements LockPatternView$OnPatternListener {
    private static final int MIN_CELLS = 4;
    private LockPatternView mPatternView;
    private TextView mTip;
    private String mFirstPattern;

    /** forHideApps: the pattern is asked for to guard the hidden apps, and the tip says so. */
    public static void startChooseLockActivity(Context context, int requestCode, Boolean forHideApps) {
        Intent intent = new Intent(context, ChooseLockPattern.class);
        intent.putExtra("extra_for_hide_apps", forHideApps);
        // Only an Activity can receive the result; any other context starts the screen in a new
        // task, and no result comes back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** The pattern as digits, one per cell from 1 to 9: cells 0, 1, 2, 5 give "1236". */
    public static String getNumericPwd(ArrayList pattern) {
        StringBuilder pwd = new StringBuilder();
        for (Object cell : pattern) {
            // Each cell must be an Integer; an empty pattern gives an empty string.
            pwd.append((Integer) cell + 1);
        }
        return pwd.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_pattern);
        mTip = findViewById(R.id.lock_pattern_tip);
        mPatternView = findViewById(R.id.lock_pattern_view);
        mPatternView.setOnPatternListener(this);
        mTip.setText(getIntent().getBooleanExtra("extra_for_hide_apps", false)
                ? R.string.lock_pattern_set_for_hide_apps : R.string.lock_pattern_set);
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternDetected(ArrayList pattern) {
        String pwd = getNumericPwd(pattern);
        if (mFirstPattern == null) {
            // The second round has no length check of its own, since it must match a first pattern
            // that passed this one.
            if (pattern.size() < MIN_CELLS) {
                mPatternView.setDisplayMode(LockPatternView$DisplayMode.Wrong);
                mTip.setText(R.string.lock_pattern_too_short);
                return;
            }
            mFirstPattern = pwd;
            mPatternView.clearPattern();
            mTip.setText(R.string.lock_pattern_confirm);
        } else if (mFirstPattern.equals(pwd)) {
            PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefsName(this),
                    "pref_common_change_unlock_pattern", pwd);
            setResult(RESULT_OK);
            finish();
        } else {
            // With no first pattern kept, the next pattern drawn is taken as a new first round.
            mFirstPattern = null;
            mPatternView.setDisplayMode(LockPatternView$DisplayMode.Wrong);
            mTip.setText(R.string.lock_pattern_mismatch);
        }
    }
}
