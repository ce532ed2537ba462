package launcher.note10.launcher.theme;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.ItemInfoWithIcon;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.ShortcutAndWidgetContainer;
import launcher.note10.launcher.TestApps;

/** What the themes tests share: waiting for the pools, and finding what shows. */
public final class ThemeTests {
    private ThemeTests() {
    }

    /** Lets the main looper and the model's worker run until done holds, for up to 10 s. */
    public static void poll(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            TestApps.settle();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        if (!done.getAsBoolean()) {
            throw new AssertionError("not done within 10 s");
        }
    }

    /** The shown text view under root whose text is text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The icon that the launcher's pages and dock show for the app labelled label. */
    public static Bitmap workspaceIcon(Launcher launcher, String label) {
        for (ShortcutAndWidgetContainer c : launcher.mWorkspace.getAllShortcutAndWidgetContainers(true)) {
            for (int i = 0; i < c.getChildCount(); i++) {
                View v = c.getChildAt(i);
                if (v instanceof BubbleTextView && label.contentEquals(((BubbleTextView) v).getText())) {
                    return ((ItemInfoWithIcon) v.getTag()).iconBitmap;
                }
            }
        }
        throw new AssertionError("no icon " + label);
    }
}
