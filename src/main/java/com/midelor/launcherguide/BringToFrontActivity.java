package com.midelor.launcherguide;

import android.app.Activity;
import android.os.Bundle;

import unnamed.RefreshRunnable;

/** Brings this app's task to the front and closes itself right after. */
public class BringToFrontActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().post(new RefreshRunnable(this, 2));
    }
}
