package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One page of the store's tab screens. The screen that holds it passes on its own lifecycle
 * (onCreate, onStart, onResume, onDestroy, onActivityResult), the applied theme (setApply) and
 * refresh requests (update); a page overrides what it uses.
 */
public class TabView extends FrameLayout {

    public TabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void update() {
    }

    /** The package of the applied theme, so the page can mark it. */
    public void setApply(String packageName) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
