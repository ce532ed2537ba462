package launcher.note10.launcher.badge;

import android.os.Process;

import java.util.Collections;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.util.PackageUserKey;

/**
 * The Gmail unread count of the badge settings ("pref_more_unread_gmail_count"): when Gmail's
 * unread mail changes (ACTION_UNREAD_UPDATE_APP), the badges of its icons are drawn again.
 */
public final class UnreadHelper {
    public static final String GMAIL_PACKAGE = "com.google.android.gm";
    private final Launcher mLauncher;

    public UnreadHelper(Launcher launcher) {
        mLauncher = launcher;
    }

    public void updateGmailUnread() {
        mLauncher.updateIconBadges(Collections.singleton(new PackageUserKey(GMAIL_PACKAGE, Process.myUserHandle())));
    }
}
