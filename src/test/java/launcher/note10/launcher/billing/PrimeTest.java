/*
 * Tests the prime purchase screen and the prime prompt against the billing client used in tests.
 * Its static paidPurchase and owned fields decide what a purchase returns, and tearDown resets
 * them after each test. The first test waits for the store prices to be saved and shown. It then
 * checks that a cancelled purchase and a paid purchase whose signature fails both leave prime
 * locked. The second shows the toast when no store is installed. The third covers where the prompt
 * sends a user with no prime, with random free prime, and with a purchase.
 */
package launcher.note10.launcher.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.prime.PrimeActivity;
import launcher.note10.launcher.setting.SettingsActivity;
import launcher.note10.launcher.util.OsUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.BillingClient;
import unnamed.Purchase;

@RunWith(RobolectricTestRunner.class)
public class PrimeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Static fields outlive a test, so both are reset to keep later tests from seeing a paid
        // or owned purchase.
        BillingClient.paidPurchase = null;
        BillingClient.owned.clear();
    }

    /** Polls while the billing client's pool answers, for up to 10 s. */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 polls of 20 ms each, about 10 s. Idling the main looper lets billing callbacks
        // posted to it run. The caller asserts on the result.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return done.getAsBoolean();
    }

    /**
     * Scans every broadcast the application has sent so far in this test.
     */
    private boolean sent(String action) {
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void settingsOpenThePrimeScreenWithTheStorePricesAndBuyingLeavesPrimeLocked() throws Exception {
        // With the store app installed, billing is available.
        TestApps.installPlayStore(app);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Settings starts the prime screen during its own setup, because this user has no prime.
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(PrimeActivity.class.getName(), started.getComponent().getClassName());
        PrimeActivity prime = Robolectric.buildActivity(PrimeActivity.class, started).setup().get();

        // Only the store's answer saves the prices that the screen shows.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Both prices appear in preferences only after the store has answered.
        assertTrue(waitFor(() -> prefs.contains("one_time_price") && prefs.contains("year_sub_price")));
        assertEquals("One time paid, US$19.99", ((TextView) prime.findViewById(R.id.one_times_buy_container_text)).getText().toString());
        // The yearly text comes from a format string with the price filled in, so it is compared
        // against the same resource.
        assertEquals(prime.getString(R.string.prime_yearly_plan_pay_title, "US$12.99"),
                ((TextView) prime.findViewById(R.id.year_sub_text)).getText().toString());
        assertEquals("US$12.99", prefs.getString("year_sub_price", ""));

        // Buy runs the flow; the store stand-in answers that the user cancelled.
        prime.findViewById(R.id.go_to_gp).performClick();
        ShadowLooper.idleMainLooper();
        // The action name is the prime screen's class name followed by the suffix. A cancellation
        // does not send it.
        assertFalse(sent(PrimeActivity.class.getName() + "launcher.note10.launcher.SEND_PURCHASE_FAIL_INTENT"));
        assertFalse(OsUtil.isPrimeUser(app));

        // A paid purchase (set by this test alone) comes back, but the app's key verifies no
        // signature: nothing is saved and prime stays locked.
        BillingClient.paidPurchase = new Purchase("{\"productId\":\"note_launcher_prime\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"token\",\"acknowledged\":false}", "c2lnbmF0dXJl");
        // The one-time option is selected before buying, so the flow asks for that product.
        prime.findViewById(R.id.one_times_buy_container).performClick();
        prime.findViewById(R.id.go_to_gp).performClick();
        // paidPurchase turning null shows the purchase was handed back to the screen.
        assertTrue(waitFor(() -> BillingClient.paidPurchase == null));
        ShadowLooper.idleMainLooper();
        // The failed signature check leaves is_purchased unset and sends no prime broadcast.
        assertFalse(prefs.getBoolean("is_purchased", false));
        assertFalse(sent("launcher.note10.launcher.user_got_prime_ACTION"));
        assertFalse(OsUtil.isPrimeUser(app));
    }

    @Test
    public void withoutPlayStoreTheBuyButtonToastsThatBillingIsUnavailable() {
        // Without the store app installed, the buy button only shows a toast.
        PrimeActivity prime = Robolectric.buildActivity(PrimeActivity.class).setup().get();
        prime.findViewById(R.id.go_to_gp).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("The billing is not available for now in your phone",
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(OsUtil.isPrimeUser(app));
    }

    /**
     * The prime prompt of settings: a user without prime goes to the prime screen; with the random
     * free prime, every fifth prompt is the rate dialog, whose "later" opens nothing; a prime user
     * goes on.
     */
    @Test
    public void primePromptSendsToThePrimeScreenOrTheRateDialog() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Discards the prime screen that settings started during setup, so the next check sees
        // only what the prompt starts.
        shadowOf(settings).getNextStartedActivity();
        // A user without prime gets false and is sent to the prime screen.
        assertFalse(Security.showPrimeDialog(settings));
        assertEquals(PrimeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putBoolean("prime_random_free", true).commit();
        // The count is kept across starts: within five prompts one is the dialog.
        for (int i = 0; i < 5 && !(ShadowDialog.getLatestDialog() instanceof PrimeRateDialog); i++) {
            Security.showPrimeDialog(settings);
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // With random free prime and the dialog shown, the prompt returns true.
        assertTrue(Security.showPrimeDialog(settings));
        // The "latter" button closes the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.latter).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Closing it starts no activity.
        assertNull(shadowOf(settings).getNextStartedActivity());

        prefs.edit().putBoolean("prime_random_free", false).putBoolean("is_purchased", true).commit();
        // A user with a purchase gets true and is sent nowhere.
        assertTrue(Security.showPrimeDialog(settings));
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
