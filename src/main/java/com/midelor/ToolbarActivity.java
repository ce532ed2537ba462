/*
 * Base activity that draws edge to edge, sets up an optional toolbar, and spreads system bar
 * insets over views that subclasses register in four collections. After the subclass's onCreate,
 * onPostCreate finds the toolbar and its container, registering the container for top padding. It
 * then puts a WindowInsetsListener on the decor view. applyInsets gives the status bar or cutout
 * height to top views and the navigation bar height to bottom views. The root view is padded with
 * any part no registered view took. The toolbar colour decides whether the title and icon are
 * tinted black or white.
 */
package com.midelor;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.Iterator;

import launcher.note10.launcher.R;

import unnamed.BitmapLoader;
import unnamed.ActionClickListener2;
import unnamed.MarginViewMap;
import unnamed.UiUtils;
import unnamed.WindowInsetsListener;

public abstract class ToolbarActivity extends AppCompatActivity {

    /**
     * Default toolbar colour; 0 has alpha 0, so it is fully transparent.
     */
    public static final int NONE = 0;
    /**
     * Views whose top margin is raised to at least the status bar or cutout height.
     */
    private final ArrayList topMarginViews;
    /**
     * Holds each view's base bottom margin, to which the navigation bar height is added.
     */
    private final MarginViewMap bottomMarginViews;
    private final ArrayList topPaddingViews;
    private final ArrayList bottomPaddingViews;
    private Toolbar mToolbar;
    private View toolbarContainer;

    public ToolbarActivity() {
        this.topMarginViews = new ArrayList<>();
        this.bottomMarginViews = new MarginViewMap();
        this.topPaddingViews = new ArrayList<>();
        this.bottomPaddingViews = new ArrayList<>();
    }

    /**
     * Applies the system bar insets to the registered margin and padding views,
     * and pads the root view with whatever part of the insets they did not take.
     */
    public static void applyInsets(boolean topMargin, ToolbarActivity toolbarActivity, View view, WindowInsetsCompat windowInsetsCompat) {
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars());
        insets.getClass();
        Insets insets2 = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.displayCutout());
        insets2.getClass();
        Insets insets3 = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars());
        insets3.getClass();
        // The topMargin flag decides whether the root view may take the navigation bar's bottom
        // inset.
        int i = insets3.bottom;
        if (!topMargin) {
            i = 0;
        }
        // The top inset is the larger of status bar and cutout, e.g. status 24 and cutout 32 give
        // 32.
        int i2 = insets.top;
        int i3 = insets2.top;
        if (i2 < i3) {
            i2 = i3;
        }
        // Each view gets max(inset, current margin), e.g. margin 40 with inset 32 stays 40, so
        // margins never shrink. Any such view also zeroes the root's top padding so the inset is
        // not applied twice.
        Iterator it = toolbarActivity.getTopMarginViews().iterator();
        while (it.hasNext()) {
            View view2 = (View) it.next();
            ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
            layoutParams.getClass();
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            int i4 = insets.top;
            int i5 = insets2.top;
            if (i4 < i5) {
                i4 = i5;
            }
            int i6 = marginLayoutParams.topMargin;
            if (i4 < i6) {
                i4 = i6;
            }
            marginLayoutParams.topMargin = i4;
            i2 = 0;
        }
        // Top padding is replaced, not added to, e.g. an existing 8 becomes 32. Again the root's
        // top padding is zeroed.
        Iterator it2 = toolbarActivity.getTopPaddingViews().iterator();
        while (it2.hasNext()) {
            View view3 = (View) it2.next();
            int paddingLeft = view3.getPaddingLeft();
            int i7 = insets.top;
            int i8 = insets2.top;
            if (i7 < i8) {
                i7 = i8;
            }
            view3.setPadding(paddingLeft, i7, view3.getPaddingRight(), view3.getPaddingBottom());
            i2 = 0;
        }
        // The margin is rebuilt from the stored base each time, so repeated inset passes do not
        // pile up. Views missing from the map use base 0.
        Iterator it3 = toolbarActivity.getBottomMarginViews().iterator();
        while (it3.hasNext()) {
            View view4 = (View) it3.next();
            ViewGroup.LayoutParams layoutParams2 = view4.getLayoutParams();
            layoutParams2.getClass();
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
            MarginViewMap bottomMarginViews = toolbarActivity.getBottomMarginViews();
            Integer num = bottomMarginViews.map.get(view4);
            marginLayoutParams2.bottomMargin = (num != null ? num.intValue() : 0) + insets3.bottom;
            i = 0;
        }
        int bottomPadding = 0;
        // Each bottom padding view gets the navigation bar height as its bottom padding. The outer
        // loop repeats the whole inner pass once per view, setting the same values each time.
        if (!toolbarActivity.getBottomPaddingViews().isEmpty()) {
            for (Object view5 : toolbarActivity.getBottomPaddingViews()) {
                Iterator it4 = toolbarActivity.getBottomPaddingViews().iterator();
                while (it4.hasNext()) {
                    View view6 = (View) it4.next();
                    view6.setPadding(view6.getPaddingLeft(), view6.getPaddingTop(), view6.getPaddingRight(), insets3.bottom);
                }
            }
        } else {
            // The root takes the bottom inset only when no bottom padding views exist and no
            // bottom margin view has already zeroed it.
            bottomPadding = i;
        }
        // Side padding comes from the navigation bar insets, which matter when that bar sits at a
        // side of the screen.
        view.setPadding(insets3.left, i2, insets3.right, bottomPadding);
    }

    public final MarginViewMap getBottomMarginViews() {
        return this.bottomMarginViews;
    }

    public final ArrayList getBottomPaddingViews() {
        return this.bottomPaddingViews;
    }

    public final Toolbar getMToolbar() {
        return this.mToolbar;
    }

    /**
     * Subclasses override this to colour the toolbar; the default NONE is transparent.
     */
    public int getToolbarBackgroundColor() {
        return NONE;
    }

    public final ArrayList getTopMarginViews() {
        return this.topMarginViews;
    }

    public final ArrayList getTopPaddingViews() {
        return this.topPaddingViews;
    }

    public void initToolbar() {
        // Either lookup may return null. A layout without a toolbar skips all toolbar setup below.
        this.mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolbarContainer(findViewById(R.id.toolbar_container));
        View view = this.toolbarContainer;
        if (view != null) {
            // Registering the container lets applyInsets pad it below the status bar instead of
            // padding the root.
            this.topPaddingViews.add(view);
        }
        Toolbar toolbar = this.mToolbar;
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setHomeButtonEnabled(true);
            }
            toolbar.setNavigationOnClickListener(new ActionClickListener2(this, 16));
            if (UiUtils.alwaysTrueA) {
                View view2 = this.mToolbar;
                if (view2 != null) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    int color = ResourcesCompat.getColor(getResources(), R.color.windowBackground, getTheme());
                    int toolbarBackgroundColor = getToolbarBackgroundColor();
                    int baseColor = toolbarBackgroundColor;
                    // A colour with alpha 250 or below is judged by the window background instead.
                    // For example, NONE (alpha 0) falls back to windowBackground.
                    if (Color.alpha(toolbarBackgroundColor) <= 250) {
                        baseColor = color;
                    }
                    // ColorUtils.calculateContrast needs an opaque background, so alpha is forced
                    // to 255 before comparing.
                    int alpha = ColorUtils.setAlphaComponent(baseColor, 255);
                    // The tint is whichever of black or white contrasts more with the base colour.
                    setTitleIconColor(ColorUtils.calculateContrast(Color.BLACK, alpha) > ColorUtils.calculateContrast(Color.WHITE, alpha) ? Color.BLACK : Color.WHITE);
                    // The raw toolbar colour is applied even when it is translucent; only the
                    // contrast check used the fallback.
                    view2.setBackgroundColor(toolbarBackgroundColor);
                    View view3 = this.toolbarContainer;
                    if (view3 != null) {
                        view3.setBackgroundColor(toolbarBackgroundColor);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Content now draws behind the system bars, which is why insets are handled by hand in
        // applyInsets.
        EdgeToEdge.enable(this);
        if (BitmapLoader.getCacheSize() > 0 && UiUtils.alwaysTrueA) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        defaultSharedPreferences.getClass();
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        edit.getClass();
        edit.apply();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // By this point the subclass's onCreate has set its content, so findViewById in
        // initToolbar can find the toolbar.
        super.onPostCreate(bundle);
        initToolbar();
        // Passing true lets the root view take the navigation bar's bottom inset.
        setupWindowInsets(getWindow().getDecorView(), true);
    }

    /**
     * SRC_IN keeps the navigation icon's shape but replaces its colours with the tint.
     */
    public void setTitleIconColor(int color) {
        Drawable navigationIcon;
        Toolbar toolbar = this.mToolbar;
        if (toolbar != null) {
            toolbar.setTitleTextColor(color);
        }
        Toolbar toolbar2 = this.mToolbar;
        if (toolbar2 != null && (navigationIcon = toolbar2.getNavigationIcon()) != null) {
            navigationIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
        if (color == Color.WHITE) {
            UiUtils.setLightStatusBar(this, true);
        } else {
            UiUtils.setLightStatusBar(this, false);
        }
    }

    public void setToolbarContainer(View view) {
        this.toolbarContainer = view;
    }

    /**
     * A null root view installs nothing, so no insets are applied.
     */
    public void setupWindowInsets(View rootView, boolean bottomMargin) {
        if (rootView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new WindowInsetsListener(this, bottomMargin));
        }
    }
}
