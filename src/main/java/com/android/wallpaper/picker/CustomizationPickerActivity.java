package com.android.wallpaper.picker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.wallpaper.widget.BottomActionBar;

import launcher.note10.launcher.R;

import unnamed.ActionBarHost;
import unnamed.CustomizationHost;
import unnamed.IconCustomizationFragment;

/**
 * The icon customization screen (MineThemeTabView opens it for the adaptive theme): it hosts
 * IconCustomizationFragment above its bottom action bar.
 */
public class CustomizationPickerActivity extends AppCompatActivity implements ActionBarHost, CustomizationHost {
    /** The state of the picker that the sections check before they apply (0: ready). */
    public static int g;

    public BottomActionBar bottomActionBar;
    /** Whether the network is up (1) or not (0), kept by the connectivity receiver. */
    public int e;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customization_picker);
        bottomActionBar = findViewById(R.id.bottom_actionbar);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new IconCustomizationFragment())
                    .commitNow();
        }
    }
}
