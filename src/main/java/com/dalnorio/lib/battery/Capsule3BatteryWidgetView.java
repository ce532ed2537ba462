/*
 * Hosts the third capsule battery layout as a live launcher view. Its constructor inflates the
 * layout into the base widget container, sets both inherited gradient colours, keeps the children
 * the receiver writes to (including the shadow image), and creates the receiver last. Attaching
 * registers the receiver for battery-changed broadcasts on the application context, and detaching
 * unregisters it, with failures swallowed. Measuring makes the container square, and layout
 * centres it inside the padding.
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

public final class Capsule3BatteryWidgetView extends BaseWidgetContainer {

    /**
     * Built after all the fields it writes to are assigned, and registered only once the view is
     * attached.
     */
    public final Capsule3BatteryWidgetView$receiver$1 receiver;

    /**
     * These children are public because the receiver sets them on every broadcast.
     */
    public final TextView statusText;
    public final TextView levelText;
    public final ImageView percentImage;
    public final ImageView emojiImage;
    public final ImageView shadowImage;

    @Override
    public final String getTitle() {

        final String title = this.getResources().getString(R.string.lib_capsule_3_battery);
        title.getClass();

        return title;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Because battery-changed is sticky, registering hands the receiver the current
            // battery state immediately. If registration throws, the view keeps its inflated
            // defaults.
            ContextCompat.registerReceiver(
                getContext().getApplicationContext(),
                receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                ContextCompat.RECEIVER_EXPORTED
            );

        } catch (Throwable th) {
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        try {
            // Uses the same application context as registration; unregistering a receiver that was
            // never registered throws, and the catch absorbs it.
            getContext().getApplicationContext().unregisterReceiver(receiver);
        } catch (Throwable th) {
        }
    }

    public Capsule3BatteryWidgetView(
        Context context,
        AttributeSet attrs
    ) {
        super(context);

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflates with attachToRoot true, so the lookups below find the children through this
        // view.
        layoutInflater.inflate(R.layout.lib_capsule_3_battery_layout, getWidgetContainer(), true);

        // Both inherited gradient fields receive the same value, so the start and end colours
        // match.
        gradientStartColor = 0xFFE9EEF2;
        gradientEndColor = 0xFFE9EEF2;

        View capsule1Level1 = findViewById(R.id.lib_capsule_battery_level1);
        // Each getClass() makes a missing id throw NullPointerException during construction, and
        // each cast throws ClassCastException on a different view type.
        capsule1Level1.getClass();
        statusText = (TextView) capsule1Level1;

        View capsule1Level2 = findViewById(R.id.lib_capsule_battery_level2);
        capsule1Level2.getClass();
        levelText = (TextView) capsule1Level2;

        View capsule1Level3 = findViewById(R.id.lib_capsule_battery_level3);
        capsule1Level3.getClass();
        TextView levelText3 = (TextView) capsule1Level3;

        View capsule1PercentImage = findViewById(R.id.lib_cell_battery_percent);
        capsule1PercentImage.getClass();
        percentImage = (ImageView) capsule1PercentImage;

        View capsule1PercentImageBackground = findViewById(R.id.lib_cell_battery_percent_background);
        capsule1PercentImageBackground.getClass();
        ImageView percentImageBackground = (ImageView) capsule1PercentImageBackground;

        View emojiImage = findViewById(R.id.lib_battery_emoji);
        emojiImage.getClass();
        this.emojiImage = (ImageView) emojiImage;

        // Unlike the second capsule view, this layout must contain a shadow image, since the
        // receiver swaps it for each band.
        View shadowImage = findViewById(R.id.lib_capsule_battery_shadow);
        shadowImage.getClass();
        this.shadowImage = (ImageView) shadowImage;

        View widgetBackground = findViewById(R.id.lib_widget_background);
        widgetBackground.getClass();
        ImageView widgetBackgroundImage = (ImageView) widgetBackground;

        View root = findViewById(R.id.lib_capsule_battery_root);

        // The root is optional, and its padding is cleared only if the layout has it.
        if (root != null)
            root.setPadding(0, 0, 0, 0);

        hideTitle();

        this.receiver = new Capsule3BatteryWidgetView$receiver$1(this);
    }

    @Override
    public final void onLayout(
        boolean changed,
        int left,
        int top,
        int right,
        int bottom
    )   {
        // The base layout runs first, and the container is then repositioned.
        super.onLayout(changed, left, top, right, bottom);

        // Half the leftover width after padding. For example, a 360-pixel view with 20 pixels of
        // padding and a 300-pixel container gives (360 - 20 - 300) / 2 = 20.
        int linksRand = (this.getMeasuredWidth() - getHorizontalPadding() - this.getWidgetContainer().getMeasuredWidth()) / 2;
        // A negative value means the container is wider than the space, so it is pinned to the
        // left padding instead of shifting left.
        if (linksRand < 0)
            linksRand = 0;

        // Same centring vertically, with the same clamp at 0.
        int obenUnten = (this.getMeasuredHeight() - getVerticalPadding() - this.getWidgetContainer().getMeasuredHeight()) / 2;
        if (obenUnten < 0)
            obenUnten = 0;

        // Lays the container out at its measured size, shifted by the margins plus the left and
        // top padding.
        this.getWidgetContainer().layout(linksRand + getPaddingLeft(), obenUnten + getPaddingTop(), linksRand + getPaddingLeft() + this.getWidgetContainer().getMeasuredWidth(), obenUnten + getPaddingTop() + this.getWidgetContainer().getMeasuredHeight());

    }

    @Override
    public final void onMeasure(
        int widthMeasureSpec,
        int heightMeasureSpec
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Remeasures the container exactly to a square whose side is the smaller of its measured
        // width and height; a 250 × 320 container becomes 250 × 250.
        this.getWidgetContainer().measure(MeasureSpec.makeMeasureSpec(Math.min(this.getWidgetContainer().getMeasuredWidth(), this.getWidgetContainer().getMeasuredHeight()), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(Math.min(this.getWidgetContainer().getMeasuredWidth(), this.getWidgetContainer().getMeasuredHeight()), MeasureSpec.EXACTLY));

    }
}
