package launcher.note10.launcher.hideapp;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import java.util.ArrayList;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.R;

/**
 * The grid of the hidden (or private folder) apps, which start from here with a tap. It shows the
 * installed apps whose component, or else whose package, it was given.
 */
public class SimpleHideAppsView extends GridLayout implements View.OnClickListener {

    /** Told how many apps the grid shows after each change. */
    public interface OnAppChangeListener {
        void onAppChange(int appNum);
    }

    public ArrayList<AppInfo> mShowApps = new ArrayList<>();
    private ArrayList<ComponentName> mShowComs = new ArrayList<>();
    private ArrayList<String> mShowPkgs = new ArrayList<>();
    private OnAppChangeListener mListener;
    private ViewGroup mParentView;

    public SimpleHideAppsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
    }

    public void setOnAppChangeListener(OnAppChangeListener listener) {
        mListener = listener;
    }

    /** The layout around the grid; it is hidden while there is no app to show. */
    public void setParentView(ViewGroup parentView) {
        mParentView = parentView;
    }

    public void initShowAppsFromComs(ArrayList<ComponentName> coms) {
        mShowComs = new ArrayList<>(coms);
        mShowPkgs = new ArrayList<>();
    }

    public void initShowAppsFromPkgs(ArrayList<String> pkgs) {
        mShowPkgs = new ArrayList<>(pkgs);
        mShowComs = new ArrayList<>();
    }

    /** Rebuilds the grid from the launcher's app list. */
    public void initApps() {
        mShowApps.clear();
        removeAllViews();
        ArrayList<AppInfo> apps;
        ArrayList<AppInfo> all = LauncherAppState.getInstance(getContext()).getModel().mBgAllAppsList.data;
        synchronized (all) {
            apps = new ArrayList<>(all);
        }
        int width = getResources().getDisplayMetrics().widthPixels / getColumnCount();
        for (AppInfo app : apps) {
            if (mShowComs.contains(app.componentName) || mShowPkgs.contains(app.componentName.getPackageName())) {
                mShowApps.add(app);
                BubbleTextView icon = (BubbleTextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.app_icon, this, false);
                icon.applyFromApplicationInfo(app);
                icon.setOnClickListener(this);
                LayoutParams lp = new LayoutParams();
                lp.width = width;
                lp.height = width;
                addView(icon, lp);
            }
        }
        if (mParentView != null) {
            mParentView.setVisibility(mShowApps.isEmpty() ? GONE : VISIBLE);
        }
        if (mListener != null) {
            mListener.onAppChange(mShowApps.size());
        }
    }

    @Override
    public void onClick(View v) {
        AppInfo app = (AppInfo) v.getTag();
        getContext().startActivity(new Intent(app.getIntent()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
