package launcher.note10.launcher.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Set;

import launcher.note10.launcher.AbstractFloatingView;
import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.notification.NotificationListener;
import launcher.note10.launcher.util.PackageUserKey;

/**
 * The popup of an icon, with an arrow toward it; its header counts the app's notifications and
 * follows them while it is open.
 */
public class PopupContainerWithArrow extends AbstractFloatingView {
    /** Which side of the icon the arrow of the last popup pointed from. */
    public static int sArrowFlag;

    protected BubbleTextView mOriginalIcon;
    protected TextView mNotificationHeader;

    public PopupContainerWithArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isOfType(int type) {
        return (type & TYPE_POPUP_CONTAINER_WITH_ARROW) != 0;
    }

    @Override
    protected void handleClose(boolean animate) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** Shows the new count of the icon's app when it is among the apps whose notifications changed. */
    public void updateNotificationHeader(Set<PackageUserKey> updatedBadges) {
        if (mOriginalIcon == null || mNotificationHeader == null) {
            return;
        }
        PackageUserKey key = new PackageUserKey(null, null);
        if (key.updateFromItemInfo((ItemInfo) mOriginalIcon.getTag()) && updatedBadges.contains(key)) {
            mNotificationHeader.setText(String.valueOf(NotificationListener.getNotificationCount(key)));
        }
    }
}
