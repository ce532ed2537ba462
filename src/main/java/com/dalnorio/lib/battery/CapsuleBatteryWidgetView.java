/*
 * Shows the capsule battery widget as an in-app view. It inflates the layout the home-screen
 * widget uses into the base container and keeps references to the child views its receiver
 * redraws. The receiver is registered for battery-changed broadcasts on the application context
 * while attached and unregistered from that same context on detach. onMeasure squares the
 * container, and onLayout centres it.
 */
package com.dalnorio.lib.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import launcher.note10.launcher.R;

import unnamed.BaseWidgetContainer;

public final class CapsuleBatteryWidgetView extends BaseWidgetContainer {
    /**
     * These fields are public so the receiver can write to the views directly. level1 is the
     * status line and level2 is the percent text.
     */
    public final TextView statusText;
    public final TextView percentText;
    public final ImageView percentImage;
    public final ImageView emojiImage;
    public final ImageView shadowImage;
    public final CapsuleBatteryWidgetView$receiver$1 receiver;

    public CapsuleBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context);

        LayoutInflater.from(this.getContext()).inflate(R.layout.lib_capsule_battery_layout, this.getWidgetContainer(), true);
        this.gradientStartColor = -1446158;
        this.gradientEndColor = -1446158;
        TextView viewOfLevel1=  (findViewById(R.id.lib_capsule_battery_level1));
        this.statusText = viewOfLevel1;
        TextView viewOfLevel2=  (findViewById(R.id.lib_capsule_battery_level2));
        this.percentText = viewOfLevel2;
        TextView viewOfLevel3=  (findViewById(R.id.lib_capsule_battery_level3));
        ImageView vp = (findViewById(R.id.lib_cell_battery_percent));
        this.percentImage = vp;
        ImageView vpb=(findViewById(R.id.lib_cell_battery_percent_background));

        ImageView vep=(findViewById(R.id.lib_battery_emoji));
        this.emojiImage = vep;
        ImageView vsh=(findViewById(R.id.lib_capsule_battery_shadow));
        this.shadowImage = vsh;

        ImageView backgroundImage = this.findViewById(R.id.lib_widget_background);
        View rootView = this.findViewById(R.id.lib_capsule_battery_root);
        if (rootView != null) {
            rootView.setPadding(0, 0, 0, 0);
        }

        this.hideTitle();
        // The receiver reads these fields only inside onReceive, and it is registered only on
        // attach, so every field is assigned before it can run.
        this.receiver = new CapsuleBatteryWidgetView$receiver$1(this);
    }

    @Override
    public final String getTitle() {
        String title = this.getResources().getString(R.string.lib_capsule_battery);
        return title;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        try {
            // Battery-changed is sticky, so registering delivers the current state at once and the
            // view fills in as soon as it is attached. Any Throwable is swallowed, so a failed
            // registration does not break attachment.
            ContextCompat.registerReceiver(this.getContext().getApplicationContext(), this.receiver, new IntentFilter( Intent.ACTION_BATTERY_CHANGED),2);
        } catch (Throwable e) {
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        try {
            // This must use the application context to match the registration. Unregistering a
            // receiver that was never registered throws IllegalArgumentException, which the catch
            // absorbs.
            this.getContext().getApplicationContext().unregisterReceiver(this.receiver);
        } catch (Throwable e) {
        }

    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The offset is half the spare width after padding. For example, width 400,
        // getHorizontalPadding() 40 and container 200 give (400 - 40 - 200) / 2 = 80. A container
        // wider than the space would give a negative offset, which is clamped to 0 so it pins to
        // the padding edge.
        int horizontalOffset = (this.getMeasuredWidth() - this.getHorizontalPadding() - this.getWidgetContainer().getMeasuredWidth()) / 2;
        if (horizontalOffset < 0) {
            horizontalOffset = 0;
        }

        int verticalOffset = (this.getMeasuredHeight() - this.getVerticalPadding() - this.getWidgetContainer().getMeasuredHeight()) / 2;
        if (verticalOffset < 0) {
            verticalOffset = 0;
        }

        this.getWidgetContainer().layout(this.getPaddingLeft() + horizontalOffset, verticalOffset + this.getPaddingTop(), this.getPaddingLeft() + horizontalOffset + this.getWidgetContainer().getMeasuredWidth(), verticalOffset + this.getPaddingTop() + this.getWidgetContainer().getMeasuredHeight());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After the normal pass the container is re-measured as a square of its smaller side.
        // For example, 300x200 becomes 200x200.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = this.getWidgetContainer().getMeasuredWidth();
        int height = this.getWidgetContainer().getMeasuredHeight();
        if (size > height) {
            size = height;
        }

        // EXACTLY specs make the container and its children measure again at the square size,
        // which onLayout then centres.
        this.getWidgetContainer().measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }

}
