/*
 * Checks that OsUtil.isPrimeUser returns false on a fresh install and true once the is_subscribed
 * preference is saved as true.
 */
package launcher.note10.launcher.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OsUtilTest {

    @Test
    public void primeStaysClosedUntilAPurchaseOrSubscriptionIsSaved() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(OsUtil.isPrimeUser(context));

        // commit writes synchronously, so the next call already reads the saved flag.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_subscribed", true).commit();
        assertTrue(OsUtil.isPrimeUser(context));
    }
}
