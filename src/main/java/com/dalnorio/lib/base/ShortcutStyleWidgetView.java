/*
 * Builds a shortcut-like widget cell whose only child is a title TextView showing an icon above or
 * beside the widget title. Icon size, padding, text size, colour, shadow and label visibility come
 * from static fields shared by every instance, and the constructor reads them once, so they must
 * be set before a view is built. onMeasure then makes the title fill the cell exactly and pads its
 * top so the icon sits vertically centred.
 */
package com.dalnorio.lib.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import launcher.note10.launcher.R;

import unnamed.BaseContainerView;
import unnamed.CommonUtils;

public abstract class ShortcutStyleWidgetView extends BaseContainerView {

    public TextView mWidgetTitleView;

    /**
     * When the field is still null, the field name goes to CommonUtils.checkNotNull and then null
     * is thrown, which Java turns into a NullPointerException.
     */
    public final TextView getTitleView() {
        TextView textView = this.mWidgetTitleView;
        if (textView != null) {
            return textView;
        }
        CommonUtils.checkNotNull("mWidgetTitleView");
        throw null;
    }

    public ShortcutStyleWidgetView(Context context, AttributeSet attrs) {

        super(context);
        // The inflated root is the title view itself. It is inflated unattached, added explicitly,
        // and then looked up again by the lib_widget_title id.
        View inflate = inflater.inflate(R.layout.lib_shortcut_widgets, (ViewGroup) this, false);
        this.mWidgetTitleView = (TextView) inflate;
        addView(getTitleView());
        View findViewById = findViewById(R.id.lib_widget_title);
        this.mWidgetTitleView = (TextView) findViewById;
        // The bitmap is created once and shared by all instances. iconSize must be positive by
        // this point, because it sizes both the bitmap and the drawable bounds that
        // setCompoundDrawables needs.
        if (iconBitmap == null) {
            iconBitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ALPHA_8);
        }
        Drawable icon = new BitmapDrawable(context.getResources(), iconBitmap);
        Rect bounds = icon.getBounds();
        bounds.set(0, 0, iconSize, iconSize);
        // Orientation 1 is portrait, where the icon sits above the text with drawablePadding
        // between. Otherwise it sits to the left with no gap.
        if (getResources().getConfiguration().orientation == 1) {
            getTitleView().setCompoundDrawables(null, icon, null, null);
            getTitleView().setCompoundDrawablePadding((int) drawablePadding);
        } else {
            getTitleView().setCompoundDrawables(icon, null, null, null);
            getTitleView().setCompoundDrawablePadding(0);
        }
        float t = textSize;
        getTitleView().setTextSize(t);
        getTitleView().setText(getTitle());

        getTitleView();
        // Hiding the label sets a pixel text size of 0 rather than clearing the text.
        getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, showText ? textSize : 0);
        int i = textColor;
        getTitleView().setTextColor(ColorStateList.valueOf(i));
        boolean shadow = shadowEnabled;
        getTitleView();
        if (shadow) {
            getTitleView().setShadowLayer(4.0f, 0, 0, -1342177280);
        } else {
            getTitleView().setShadowLayer(0, 0, 0, 0);
        }
    }

    public static int maxIconSize = -1;

    public static int defaultIconSize = -1;

    public static int iconSize = -1;

    public static int padding;

    public static float textSize = 12.0f;

    public static Bitmap iconBitmap;

    public static boolean showText = true;

    public static boolean shadowEnabled;

    public static int textColor = -1;
    public static float drawablePadding;


    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        ViewGroup.LayoutParams textParams = getTitleView().getLayoutParams();
        textParams.width = width;
        textParams.height = height;
        getTitleView().measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // The icon slot is the smaller of maxIconSize and the height, and the rest is split above
        // and below. For example, height 200 and maxIconSize 120 give padTop 40, and a negative
        // result is clamped to 0.
        int size = maxIconSize <= height ? maxIconSize : height;
        int padTop = (textParams.height - size) / 2;
        if (padTop < 0) {
            padTop = 0;
        }
        // Half of padding goes on each side, so 16 gives 8 left and 8 right.
        getTitleView().setPadding(padding / 2, padTop, padding / 2, 0);
    }
}
