/*
 * Shows the pattern view with an unlock tip and checks every pattern the view reports. A match
 * turns off input, sets the result and finishes; a mismatch colours the pattern red and changes
 * the tip. The start and clear callbacks do nothing.
 */
package launcher.note10.launcher.locker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

import launcher.note10.launcher.R;

/** Asks for the saved unlock pattern; the right one ends the screen with RESULT_OK. */
public class UnlockPatternActivity extends Activity implements LockPatternView$OnPatternListener {
    private LockPatternView mPatternView;
    private TextView mTip;

    public static void startUnlockActivity(Activity activity, int requestCode) {
        // The caller gets the outcome in onActivityResult under requestCode; leaving by back keeps
        // Activity's default RESULT_CANCELED.
        activity.startActivityForResult(new Intent(activity, UnlockPatternActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_pattern);
        mTip = findViewById(R.id.lock_pattern_tip);
        mPatternView = findViewById(R.id.lock_pattern_view);
        // The activity is the view's only listener, so each lifted finger leads to
        // onPatternDetected.
        mPatternView.setOnPatternListener(this);
        mTip.setText(R.string.lock_pattern_unlock);
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternDetected(ArrayList pattern) {
        // The drawn cells are turned into a string by ChooseLockPattern.getNumericPwd and compared
        // by equals with the value getCommonChangeUnlockPattern returns for this context.
        if (ChooseLockPattern.getNumericPwd(pattern).equals(pl.droidsonroids.gif.i.getCommonChangeUnlockPattern(this))) {
            // Input is turned off first, so no further gesture is taken while the screen closes.
            mPatternView.disableInput();
            setResult(RESULT_OK);
            finish();
        } else {
            // The wrong pattern stays on screen in red until the next touch-down clears it and
            // resets the mode.
            mPatternView.setDisplayMode(LockPatternView$DisplayMode.Wrong);
            mTip.setText(R.string.lock_pattern_wrong);
        }
    }
}
