package launcher.note10.launcher.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import launcher.note10.H5game.gamebox.GameBoxMainActivity;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PremiumDialogTest {

    /**
     * The premium dialog of a user without prime goes to the ad and cross-promotion SDKs, whose
     * stand-ins hold nothing: the game box keeps its game list and edit mode leaves no loading
     * layout over the launcher.
     */
    @Test
    public void withNoAdOrPromotionTheScreensStayAsTheyAre() {
        GameBoxMainActivity box = Robolectric.buildActivity(GameBoxMainActivity.class).setup().get();
        assertNotNull(box.getSupportFragmentManager().findFragmentById(R.id.home_container));
        assertNull(shadowOf(box).getNextStartedActivity());

        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        Launcher launcher = Robolectric.buildActivity(Launcher.class, home).setup().get();
        TestApps.settle();
        ViewGroup decor = (ViewGroup) launcher.getWindow().getDecorView();
        int children = decor.getChildCount();
        OsUtil.showPremiumDialog(launcher, "edit_mode");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(children, decor.getChildCount());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
