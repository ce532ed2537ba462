/*
 * Hosts the wallpaper home list. It inflates its layout into itself and sets up the RecyclerView
 * as a two-column grid with default item animations and even spacing.
 */
package com.evmeria.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import launcher.note10.launcher.R;

import unnamed.SpaceItemDecoration;

public class WallpaperMainView extends FrameLayout {
    public final Context mContext;
    public RecyclerView mRecyclerView;

    public WallpaperMainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WallpaperMainView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.wallpaper_main_view, this);
        // The inflated layout must contain home_recycler_view, because everything below configures
        // that view.
        mRecyclerView = (RecyclerView) findViewById(R.id.home_recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        float density = context.getResources().getDisplayMetrics().density;
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // The spacing is 12 dp in pixels, rounded: density 2.0 gives 24.5, truncated to 24 px, and
        // density 3.0 gives 36.5, truncated to 36.
        int spacing = (int) ((24 / 2.0f) * density + 0.5f);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacing));
    }
}
