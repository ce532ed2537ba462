/*
 * Builds and shows an icon's popup menu inside the launcher's drag layer. showForIcon refuses when
 * a popup is already open or the icon is a promise, then inflates the view, fills it in populate
 * and places it in show. Rows come from NotificationListener (notifications), DeepShortcutManager
 * (app shortcuts) and fixed actions, each of which closes the popup before acting. show computes
 * the position together with the static sArrowFlag and mArrowX, and dispatchDraw uses them to draw
 * the arrow. updateNotificationHeader refreshes the count while the popup is open.
 */
package launcher.note10.launcher.popup;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;
import java.util.Set;

import launcher.note10.launcher.AbstractFloatingView;
import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.DragLayer;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ShortcutInfo;
import launcher.note10.launcher.UninstallDropTarget;
import launcher.note10.launcher.notification.NotificationListener;
import launcher.note10.launcher.shortcuts.DeepShortcutManager;
import launcher.note10.launcher.shortcuts.ShortcutKey;
import launcher.note10.launcher.util.PackageUserKey;

import unnamed.ItemClickHandler;

/**
 * The popup of an icon, with an arrow toward it; its header counts the app's notifications and
 * follows them while it is open.
 */
public class PopupContainerWithArrow extends AbstractFloatingView {
    /** Which side of the icon the arrow of the last popup pointed from. */
    public static int sArrowFlag;

    /**
     * The icon the popup was opened for; its tag holds the ItemInfo that the rows and the header
     * use.
     */
    protected BubbleTextView mOriginalIcon;
    /**
     * Stays null unless the app had notifications when the popup opened, in which case
     * updateNotificationHeader does nothing.
     */
    protected TextView mNotificationHeader;

    public PopupContainerWithArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isOfType(int type) {
        // Types are bit flags, so one check can match several kinds of floating view.
        return (type & TYPE_POPUP_CONTAINER_WITH_ARROW) != 0;
    }

    @Override
    protected void handleClose(boolean animate) {
        // Closing removes the view from its parent at once, with or without animate.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** Shows the new count of the icon's app when it is among the apps whose notifications changed. */
    public void updateNotificationHeader(Set<PackageUserKey> updatedBadges) {
        if (mOriginalIcon == null || mNotificationHeader == null) {
            return;
        }
        // The key is filled from the icon's item; if updateFromItemInfo returns false, the header
        // is left as it is.
        PackageUserKey key = new PackageUserKey(null, null);
        if (key.updateFromItemInfo((ItemInfo) mOriginalIcon.getTag()) && updatedBadges.contains(key)) {
            // The count comes from NotificationListener's map; the rows below the header are not
            // rebuilt.
            mNotificationHeader.setText(String.valueOf(NotificationListener.getNotificationCount(key)));
        }
    }

    private Launcher mLauncher;
    private final Paint mArrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Where the arrow's tip points, along the popup's width. */
    private float mArrowX;

    /**
     * Opens the popup of the app icon over the launcher: the app's notifications, its app
     * shortcuts (LauncherApps), and app info, uninstall, edit and create folder. It sits above
     * the icon when there is room, below it otherwise. Null when the icon has no popup (an app
     * still being installed) or one is open already.
     */
    public static PopupContainerWithArrow showForIcon(BubbleTextView icon) {
        Launcher launcher = Launcher.getLauncher(icon.getContext());
        ItemInfo item = (ItemInfo) icon.getTag();
        // Only one popup of this type is allowed at a time.
        if (getOpenView(launcher, TYPE_POPUP_CONTAINER_WITH_ARROW) != null
                || (item instanceof ShortcutInfo && ((ShortcutInfo) item).isPromise())) {
            return null;
        }
        // Passing the drag layer with false gives correct layout params without attaching the
        // view; show adds it later.
        PopupContainerWithArrow popup = (PopupContainerWithArrow) launcher.getLayoutInflater().inflate(
                R.layout.popup_container, launcher.getDragLayer(), false);
        // mLauncher is set before populate, because every row is inflated and handled through it.
        popup.mLauncher = launcher;
        popup.mOriginalIcon = icon;
        popup.populate(item);
        popup.show();
        return popup;
    }

    private void populate(ItemInfo item) {
        ViewGroup items = findViewById(R.id.popup_items);
        ComponentName cn = item.getTargetComponent();
        // Only applications with a target component get notifications, shortcuts, uninstall and
        // create folder.
        boolean isApp = item.itemType == ItemInfo.ITEM_TYPE_APPLICATION && cn != null;
        if (isApp) {
            PackageUserKey key = new PackageUserKey(cn.getPackageName(), item.user);
            List<StatusBarNotification> notifications = NotificationListener.getNotificationsFor(key);
            // With no notifications the section stays hidden and mNotificationHeader stays null.
            if (!notifications.isEmpty()) {
                ViewGroup container = findViewById(R.id.popup_notifications);
                container.setVisibility(VISIBLE);
                mNotificationHeader = findViewById(R.id.popup_notification_count);
                mNotificationHeader.setText(String.valueOf(NotificationListener.getNotificationCount(key)));
                for (StatusBarNotification sbn : notifications) {
                    addNotification(container, sbn);
                }
            }
            // Each platform shortcut for this component and user is wrapped as a launcher
            // ShortcutInfo before its row is built.
            for (android.content.pm.ShortcutInfo shortcut : DeepShortcutManager.getInstance(mLauncher)
                    .queryForShortcutsContainer(cn, item.user)) {
                addShortcut(items, new ShortcutInfo(shortcut, mLauncher));
            }
        }
        // App info is offered for any item with a component, including shortcuts.
        if (cn != null) {
            addItem(items, R.string.popup_app_info, v -> {
                close(true);
                LauncherApps launcherApps = (LauncherApps) mLauncher.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                // The icon's screen rectangle is passed as the source bounds of the details
                // screen.
                launcherApps.startAppDetailsActivity(cn, item.user, getBoundsOnScreen(mOriginalIcon), null);
            });
        }
        // A package that can't be found counts as not a system app, so uninstall is still offered.
        if (isApp && !isSystemApp(cn.getPackageName())) {
            addItem(items, R.string.popup_uninstall, v -> {
                close(true);
                UninstallDropTarget.startUninstallActivity(mLauncher, item, null);
            });
        }
        // An edited app icon is saved as a shortcut (item type 1) and is edited or reset again.
        if (isApp || (item.itemType == ItemInfo.ITEM_TYPE_SHORTCUT && cn != null)) {
            addItem(items, R.string.popup_edit, new ItemClickHandler(mLauncher, item, 1));
        }
        // Folders are created only from app icons on the desktop or in the hotseat, not from ones
        // inside a folder.
        if (isApp && (item.container == ItemInfo.CONTAINER_DESKTOP || item.container == ItemInfo.CONTAINER_HOTSEAT)) {
            addItem(items, R.string.popup_create_folder, new ItemClickHandler(mLauncher, item, 0));
        }
    }

    private TextView addItem(ViewGroup parent, int textId, View.OnClickListener listener) {
        // Rows are appended in call order: shortcuts, app info, uninstall, edit, create folder.
        TextView row = (TextView) mLauncher.getLayoutInflater().inflate(R.layout.popup_item, parent, false);
        row.setText(textId);
        row.setOnClickListener(listener);
        parent.addView(row);
        return row;
    }

    /** A notification of the app: a tap opens it, and takes it away when it cancels itself. */
    private void addNotification(ViewGroup parent, StatusBarNotification sbn) {
        Bundle extras = sbn.getNotification().extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        TextView row = (TextView) mLauncher.getLayoutInflater().inflate(R.layout.popup_item, parent, false);
        // Title and text go on two lines; if one of them is missing, the other is shown alone.
        row.setText(title == null ? text : text == null ? title : title + "\n" + text);
        row.setOnClickListener(v -> {
            close(true);
            PendingIntent intent = sbn.getNotification().contentIntent;
            if (intent != null) {
                try {
                    // A cancelled PendingIntent ends the handler early, so the notification is not
                    // cancelled either.
                    intent.send();
                } catch (PendingIntent.CanceledException e) {
                    return;
                }
            }
            // Auto-cancel notifications are removed through the connected listener, as if opened
            // from the shade.
            if ((sbn.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                NotificationListener.cancel(sbn);
            }
        });
        parent.addView(row);
    }

    /**
     * An app shortcut: a tap starts it; a long press takes it to the workspace, where it is
     * saved and pinned.
     */
    private void addShortcut(ViewGroup parent, ShortcutInfo shortcut) {
        TextView row = (TextView) mLauncher.getLayoutInflater().inflate(R.layout.popup_item, parent, false);
        row.setText(shortcut.title);
        // The shortcut icon is drawn at two thirds of the system app icon size.
        int size = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size) * 2 / 3;
        BitmapDrawable icon = new BitmapDrawable(getResources(), shortcut.iconBitmap);
        icon.setBounds(0, 0, size, size);
        row.setCompoundDrawablesRelative(icon, null, null, null);
        // The row carries its ShortcutInfo as tag for startShortcut.
        row.setTag(shortcut);
        row.setOnClickListener(v -> {
            close(true);
            mLauncher.startShortcut(v, shortcut);
        });
        row.setOnLongClickListener(v -> {
            close(true);
            // The shortcut is added to the workspace and pinned through DeepShortcutManager, and a
            // toast confirms it.
            mLauncher.addItemToWorkspace(shortcut);
            DeepShortcutManager.getInstance(mLauncher).pinShortcut(ShortcutKey.fromItemInfo(shortcut));
            Toast.makeText(mLauncher, R.string.popup_shortcut_added, Toast.LENGTH_SHORT).show();
            return true;
        });
        parent.addView(row);
    }

    private boolean isSystemApp(String packageName) {
        try {
            ApplicationInfo info = mLauncher.getPackageManager().getApplicationInfo(packageName, 0);
            // FLAG_SYSTEM set in the application flags marks a system app.
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static Rect getBoundsOnScreen(View v) {
        int[] pos = new int[2];
        v.getLocationOnScreen(pos);
        // The rectangle is in screen coordinates, as getLocationOnScreen gives them.
        return new Rect(pos[0], pos[1], pos[0] + v.getWidth(), pos[1] + v.getHeight());
    }

    /** Adds the popup to the drag layer beside its icon, with the arrow toward it. */
    private void show() {
        DragLayer dragLayer = mLauncher.getDragLayer();
        // Measuring with AT_MOST the drag layer's size gives the popup's size before it is placed.
        measure(MeasureSpec.makeMeasureSpec(dragLayer.getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(dragLayer.getHeight(), MeasureSpec.AT_MOST));
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int[] layerPos = new int[2];
        int[] iconPos = new int[2];
        dragLayer.getLocationInWindow(layerPos);
        mOriginalIcon.getLocationInWindow(iconPos);
        // Window positions are turned into drag-layer coordinates; the icon's top padding is
        // added, so the popup sits against the drawn part of the icon.
        int iconLeft = iconPos[0] - layerPos[0];
        int iconTop = iconPos[1] - layerPos[1] + mOriginalIcon.getPaddingTop();
        int iconCenter = iconLeft + mOriginalIcon.getWidth() / 2;
        // The popup is centred on the icon and clamped to the layer. Example: layer 1080 wide,
        // popup 500, icon centre 1000 gives min(750, 580) = 580.
        int x = Math.max(0, Math.min(iconCenter - width / 2, dragLayer.getWidth() - width));
        // 0: above the icon, the arrow at the bottom; 1: below it, the arrow at the top.
        int y = iconTop - height;
        sArrowFlag = 0;
        // Without room above, the popup goes below the icon's full height and the arrow flips to
        // the top.
        if (y < 0) {
            y = iconPos[1] - layerPos[1] + mOriginalIcon.getHeight();
            sArrowFlag = 1;
        }
        // The arrow's x is relative to the popup; in the example above it is 1000 - 580 = 420.
        mArrowX = iconCenter - x;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.leftMargin = x;
        // The top margin is kept at zero or more.
        lp.topMargin = Math.max(0, y);
        mIsOpen = true;
        dragLayer.addView(this, lp);
        setWillNotDraw(false);
    }

    /** Draws the arrow from the popup toward the icon, in the popup's colour. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The arrow is a triangle with a base twice the top padding and a height equal to it, so
        // the padding sets its size.
        float half = getPaddingTop();
        // The arrow uses the popup background colour, so it looks like part of the popup.
        mArrowPaint.setColor(getResources().getColor(R.color.popup_background, null));
        Path arrow = new Path();
        if (sArrowFlag == 1) {
            // Top arrow: the base lies at the top padding's inner edge and the tip at the popup's
            // top edge.
            arrow.moveTo(mArrowX - half, half);
            arrow.lineTo(mArrowX, 0);
            arrow.lineTo(mArrowX + half, half);
        } else {
            // Bottom arrow: the base lies at the start of the bottom padding and the tip half a
            // base-width below it.
            float bottom = getHeight() - getPaddingBottom();
            arrow.moveTo(mArrowX - half, bottom);
            arrow.lineTo(mArrowX, bottom + half);
            arrow.lineTo(mArrowX + half, bottom);
        }
        arrow.close();
        canvas.drawPath(arrow, mArrowPaint);
    }
}
