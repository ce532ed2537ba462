package launcher.note10.launcher.notification;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import launcher.note10.launcher.util.PackageUserKey;

/**
 * Hears the notifications of every app once the user grants notification access, and keeps
 * how many each app has; the launcher is told which apps changed so that their icons' badges
 * follow.
 */
public class NotificationListener extends NotificationListenerService {

    /** Told, on the main thread, the apps whose notification count changed. */
    public interface NotificationsChangedListener {
        void onNotificationsChanged(Set<PackageUserKey> changed);
    }

    private static final HashMap<PackageUserKey, HashSet<String>> sNotificationKeys = new HashMap<>();
    private static NotificationsChangedListener sListener;

    public static void setNotificationsChangedListener(NotificationsChangedListener listener) {
        sListener = listener;
    }

    /** How many notifications of the app are showing. */
    public static int getNotificationCount(PackageUserKey key) {
        HashSet<String> keys = sNotificationKeys.get(key);
        return keys == null ? 0 : keys.size();
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        sConnected = this;
        HashSet<PackageUserKey> changed = new HashSet<>(sNotificationKeys.keySet());
        sNotificationKeys.clear();
        StatusBarNotification[] active = getActiveNotifications();
        if (active != null) {
            for (StatusBarNotification sbn : active) {
                changed.add(add(sbn));
            }
        }
        notifyChanged(changed);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        notifyChanged(Collections.singleton(add(sbn)));
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        PackageUserKey key = PackageUserKey.fromNotification(sbn);
        HashSet<String> keys = sNotificationKeys.get(key);
        if (keys != null && keys.remove(sbn.getKey())) {
            if (keys.isEmpty()) {
                sNotificationKeys.remove(key);
            }
            notifyChanged(Collections.singleton(key));
        }
    }

    private static PackageUserKey add(StatusBarNotification sbn) {
        PackageUserKey key = PackageUserKey.fromNotification(sbn);
        HashSet<String> keys = sNotificationKeys.get(key);
        if (keys == null) {
            keys = new HashSet<>();
            sNotificationKeys.put(key, keys);
        }
        keys.add(sbn.getKey());
        return key;
    }

    private static void notifyChanged(Set<PackageUserKey> changed) {
        if (sListener != null && !changed.isEmpty()) {
            sListener.onNotificationsChanged(changed);
        }
    }

    /** The listener while the system has it connected; icons' popups read the notifications through it. */
    private static NotificationListener sConnected;

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        sConnected = null;
        HashSet<PackageUserKey> changed = new HashSet<>(sNotificationKeys.keySet());
        sNotificationKeys.clear();
        notifyChanged(changed);
    }

    /** The notifications of the app that show now; none while the listener is not connected. */
    public static List<StatusBarNotification> getNotificationsFor(PackageUserKey key) {
        HashSet<String> keys = sNotificationKeys.get(key);
        ArrayList<StatusBarNotification> notifications = new ArrayList<>();
        if (sConnected == null || keys == null) {
            return notifications;
        }
        StatusBarNotification[] active = sConnected.getActiveNotifications(keys.toArray(new String[0]));
        if (active != null) {
            Collections.addAll(notifications, active);
        }
        return notifications;
    }

    /** Takes the notification away, as the user opened it. */
    public static void cancel(StatusBarNotification sbn) {
        if (sConnected != null) {
            sConnected.cancelNotification(sbn.getKey());
        }
    }
}
