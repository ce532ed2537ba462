/*
 * Builds the sidebar card for battery and storage and picks its content from the launcher variant
 * flags. The constructor inflates one of three layouts, or, for the pie variant, adds a single
 * MemoryStorageCardView and stops there. In the other cases it then finds the battery and storage
 * children and gives them rounded backgrounds and click handlers. updateData refreshes whichever
 * of the three child references were set, which is why each one is null-checked.
 */
package launcher.note10.launcher.slidingmenu.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnorio.lib.battery.SimpleCircleBatteryWidgetView;

import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.graphics.BezierRoundCornerDrawable;
import launcher.note10.launcher.slidingmenu.views.MemoryStorageCardView;

import unnamed.UiUtils;

public final class SidebarBatteryAndStorage extends ConstraintLayout {
    private BatteryManageView batteryManageView;
    private StorageManageView storageManageView;
    private MemoryStorageCardView memoryStorageCardView;

    public SidebarBatteryAndStorage(Context context) {
        super(context);
        // The flags are checked in order and the first true one decides the layout.
        if (Utilities.IS_3D_DROID_LAUNCHER) {
            LayoutInflater.from(this.getContext()).inflate(R.layout.sidebar_battery_and_storage_2, this, true);
        } else if (Utilities.IS_NOTE_LAUNCHER) {
            LayoutInflater.from(this.getContext()).inflate(R.layout.sidebar_battery_and_storage_3, this, true);
        } else if (Utilities.IS_PIE_LAUNCHER) {
            memoryStorageCardView = new MemoryStorageCardView(getContext(), null);
            addView(memoryStorageCardView, new ViewGroup.LayoutParams(-1, -1));
            // Returning early leaves the battery and storage fields null for this variant.
            return;
        } else {
            LayoutInflater.from(this.getContext()).inflate(R.layout.sidebar_battery_and_storage, this, true);
        }

        View batteryView = findViewById(R.id.battery_view);
        // When battery_view is not a BatteryManageView, the first grandchild is taken instead. A
        // SimpleCircleBatteryWidgetView there gets tinting and theme 0, while batteryManageView
        // stays null, so it receives no background, click handler or updates.
        if (batteryView instanceof BatteryManageView) {
            batteryManageView = (BatteryManageView) batteryView;
        } else {
            batteryView = ((ViewGroup) this.getChildAt(0)).getChildAt(0);
            if (batteryView instanceof SimpleCircleBatteryWidgetView) {
                SimpleCircleBatteryWidgetView battery = (SimpleCircleBatteryWidgetView) batteryView;
                battery.tintEnabled = true;
                battery.applyTheme(0);
            }
        }


        // The cast and the calls below assume that every inflated layout contains storage_view.
        this.storageManageView = (StorageManageView) this.findViewById(R.id.storage_view);
        BezierRoundCornerDrawable batteryBackground = new BezierRoundCornerDrawable();
        batteryBackground.setColor(Color.WHITE);
        // The 3D variant replaces white with another fixed color; the storage background below
        // follows the same rule.
        if (Utilities.IS_3D_DROID_LAUNCHER) {
            batteryBackground.setColor(0xFFEAF2FF);
        }
        batteryBackground.setRadius(getResources().getDimension(R.dimen.widget_background_corner));

        if (batteryManageView != null) {
            batteryManageView.setBackground(batteryBackground);
            batteryManageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                    // NEW_TASK lets the start work even when the view's context is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    UiUtils.startActivitySafely(SidebarBatteryAndStorage.this.getContext(), intent);
                }
            });
        }


        BezierRoundCornerDrawable storageBackground = new BezierRoundCornerDrawable();
        storageBackground.setColor(Color.WHITE);
        if (Utilities.IS_3D_DROID_LAUNCHER) {
            storageBackground.setColor(0xFFEAF2FF);
        }
        storageBackground.setRadius(getResources().getDimension(R.dimen.widget_background_corner));
        this.storageManageView.setBackground(storageBackground);
        this.storageManageView.setOnClickListener(new SidebarOS14Weather$1(this, 1));
    }

    /**
     * Refreshes the memory card, the storage view and the battery view in that order, skipping any
     * that this variant did not create.
     */
    public final void updateData() {
        if (memoryStorageCardView != null) {
            memoryStorageCardView.onSlidMenuOpened();
        }
        if (this.storageManageView != null) {
            this.storageManageView.updateData();
        }
        if (this.batteryManageView != null) {
            this.batteryManageView.updateData();
        }
    }
}
