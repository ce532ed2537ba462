/*
 * Builds the colour section: createSectionView inflates the view and starts the option fetch, and
 * newPage turns an option list into a four-column grid of tiles. Every page's ColorSet reports to
 * this controller, so a pick from any page ends in onSelectionChanged, which previews the latest
 * pick or the default option. The mAllColorOptions field is the inherited selection list under a
 * second name.
 */
package com.android.customization.model.color;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.picker.SectionView;

import java.util.ArrayList;
import java.util.HashMap;

import launcher.note10.launcher.R;

import unnamed.ColorPresetParams;
import unnamed.ColorSet;
import unnamed.ControllerAdapter;
import unnamed.DefaultColorOption;
import unnamed.OptionManager;
import unnamed.ProviderViewModel;
import unnamed.SourceColorOption;
import unnamed.WallpaperViewModel;

/**
 * The colour section of the icon customization: the wallpaper's colours, the preset palette and
 * the icon packs' colour schemes, in tabs. Loading (ControllerAdapter 2) sorts the options into
 * mData (wallpaper), mPresetOptions and mColorOptions (custom) and picks those in effect
 * (mAllColorOptions); a pick is previewed through the provider's "color_cfg_preview" row.
 */
public class ColorSectionController extends ColorOptionsController {
    public final Context mContext;
    public final ColorPresetParams mPresetParams;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The same list object as selectedOptions, not a copy, so a change through either name shows
     * in both.
     */
    public final ArrayList mAllColorOptions = selectedOptions;
    public final HashMap mTags = new HashMap();
    public final SourceColorOption mSourceColorOption = new SourceColorOption();
    public boolean mIsPlatformTheme;
    public final ArrayList mSections = new ArrayList();
    public final ArrayList mHeaderPositions = new ArrayList();
    public ArrayList mPresetOptions = new ArrayList();
    public ArrayList mData = new ArrayList();
    public ArrayList mColorOptions = new ArrayList();
    public final ProviderViewModel providerViewModel;
    public final WallpaperViewModel wallpaperViewModel;
    public final LifecycleOwner lifecycleOwner;
    public SectionView sectionView;

    public ColorSectionController(FragmentActivity activity, ProviderViewModel providerViewModel,
            WallpaperViewModel wallpaperViewModel, LifecycleOwner lifecycleOwner, Bundle savedState) {
        super(activity);
        this.mContext = activity;
        this.mPresetParams = new ColorPresetParams(activity);
        this.providerViewModel = providerViewModel;
        this.wallpaperViewModel = wallpaperViewModel;
        this.lifecycleOwner = lifecycleOwner;
        // Set here so onSelectionChanged always has something to preview when nothing is picked.
        this.defaultOption = new DefaultColorOption();
    }

    @Override
    public OptionManager getOptionManager() {
        return mPresetParams;
    }

    @Override
    public SectionView createSectionView(Context context) {
        // Inflated without a parent, so the root's layout_ attributes are not applied here. The
        // field is set before the fetch starts, so anything the fetch reaches through this
        // controller already finds the view.
        sectionView = (SectionView) LayoutInflater.from(context).inflate(R.layout.color_section_view, null);
        mPresetParams.fetchOptions(new ControllerAdapter(this, 2));
        return sectionView;
    }

    /** The tiles of one page in a grid of four. */
    public View newPage(ViewGroup parent, ArrayList options) {
        RecyclerView page = new RecyclerView(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The RecyclerView is built in code, so its grid of four columns and its full-size layout
        // params are set here rather than in a layout.
        page.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));
        // Each call makes a new ColorSet with its own listener of kind 0, so every page reports
        // its picks back to this controller.
        ColorSet colorSet = newColorSet(options, 0);
        page.setAdapter(new TileAdapter(colorSet));
        return page;
    }

    /** Previews the colours picked: the preview row of the provider takes them. */
    @Override
    public void onSelectionChanged(ColorSet colorSet, ColorSet previousSet) {
        // Preview mode is raised before the write below runs.
        mPresetParams.previewMode = true;
        // The last entry wins: with [A, B] picked, B is previewed; with none, defaultOption is
        // used.
        Object picked = selectedOptions.isEmpty() ? defaultOption : selectedOptions.get(selectedOptions.size() - 1);
        // run() is called directly, so the preview work happens at once on the calling thread
        // rather than being posted.
        new unnamed.ShortcutBubbleRunnable(this, picked, picked, 1).run();
    }
}
