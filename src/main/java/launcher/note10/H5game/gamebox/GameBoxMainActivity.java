/*
 * Hosts a GameListFragment in the home container and can show a premium dialog to users who are
 * not prime users. The check runs once in onCreate. It runs again the next time the window gains
 * focus, but only if the static pendingPremiumCheck flag has been set by then. onCreate resets
 * that flag, and the focus handler clears it after using it. Both paths skip the check when
 * Utilities.IS_3D_CN is set. BiddingHelper is paused and resumed along with the activity.
 */
package launcher.note10.H5game.gamebox;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bidding.ext.BiddingHelper;
import com.midelor.ToolbarActivity;

import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.util.OsUtil;

import unnamed.GameListFragment;

public class GameBoxMainActivity extends ToolbarActivity {

    /**
     * Static, so code outside this activity can request one more premium check for the next time
     * this window gains focus.
     */
    public static boolean pendingPremiumCheck;

    public final void checkPremiumPrompt() {
        boolean needsPrompt = false;
        if (!OsUtil.isPrimeUser(this)) {
            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, so the dialog is never shown
            // while the device is in landscape.
            if (getResources().getConfiguration().orientation != 2) {
                needsPrompt = true;
            }
            if (needsPrompt ? !OsUtil.isPrimeUser(this) : needsPrompt) {
                OsUtil.showPremiumDialog(this, "setting");
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_box_main_activity);
        pendingPremiumCheck = false;
        GameListFragment fragment = new GameListFragment();
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.home_container, fragment, null);
        transaction.commit();
        if (!Utilities.IS_3D_CN) {
            this.checkPremiumPrompt();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        BiddingHelper.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        BiddingHelper.onResume(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && pendingPremiumCheck) {
            if (!Utilities.IS_3D_CN) {
                this.checkPremiumPrompt();
            }
            pendingPremiumCheck = false;
        }
    }
}
