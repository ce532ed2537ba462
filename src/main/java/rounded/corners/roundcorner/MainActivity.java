package rounded.corners.roundcorner;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import launcher.note10.launcher.R;
import launcher.note10.launcher.util.PermissionUtils;

/**
 * The round corner tool of the toolbox: black rounded corners drawn over the four corners of the
 * screen. The switch ("pref_round_corner_enable") shows or hides them and the slider sets their
 * radius in dp ("pref_round_corner_radius").
 */
public class MainActivity extends AppCompatActivity {
    private static RoundCornerView sCorners;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.round_corner_activity);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SwitchCompat enable = findViewById(R.id.round_corner_switch);
        SeekBar radius = findViewById(R.id.round_corner_radius);
        enable.setChecked(prefs.getBoolean("pref_round_corner_enable", false));
        radius.setProgress(prefs.getInt("pref_round_corner_radius", 16));
        enable.setOnCheckedChangeListener((button, checked) -> {
            prefs.edit().putBoolean("pref_round_corner_enable", checked).commit();
            update(this);
        });
        radius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                prefs.edit().putInt("pref_round_corner_radius", progress).commit();
                update(MainActivity.this);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /** Shows the corners as the settings say, over other apps when that is allowed. */
    public static void update(Context context) {
        Context app = context.getApplicationContext();
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        boolean show = prefs.getBoolean("pref_round_corner_enable", false) && PermissionUtils.checkWindowPermission(app);
        if (!show) {
            if (sCorners != null) {
                windowManager.removeView(sCorners);
                sCorners = null;
            }
            return;
        }
        if (sCorners == null) {
            sCorners = new RoundCornerView(app);
            windowManager.addView(sCorners, new WindowManager.LayoutParams(-1, -1,
                    Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT));
        }
        sCorners.setRadius(prefs.getInt("pref_round_corner_radius", 16)
                * app.getResources().getDisplayMetrics().density);
    }
}
