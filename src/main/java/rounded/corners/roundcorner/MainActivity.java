/*
 * Binds the switch and the slider to their preferences and pushes every change to the overlay at
 * once. Both widgets take their saved values before their listeners are attached, so filling them
 * in neither writes back nor calls CornerController.update. After that, each toggle or slider move
 * commits the preference and then calls update, which reads the value back.
 */
package rounded.corners.roundcorner;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import launcher.note10.launcher.R;

/**
 * The round corner tool of the toolbox: black rounded corners drawn over the four corners of the
 * screen. The switch ("pref_enable_corner") shows or hides them and the slider sets their
 * radius in dp ("pref_round_corner_radius"); CornerController draws them.
 */
public class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public CompoundButton cornerCheckBox;
    public CornerController cornerController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.round_corner_activity);
        cornerController = new CornerController(this);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        cornerCheckBox = findViewById(R.id.round_corner_switch);
        SeekBar radius = findViewById(R.id.round_corner_radius);
        cornerCheckBox.setChecked(prefs.getBoolean("pref_enable_corner", false));
        radius.setProgress(prefs.getInt("pref_round_corner_radius", 16));
        cornerCheckBox.setOnCheckedChangeListener((button, checked) -> {
            // commit writes synchronously, so the value is stored before update reads the
            // preferences again.
            prefs.edit().putBoolean("pref_enable_corner", checked).commit();
            cornerController.update(true, false, false);
        });
        radius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This fires for every step while dragging, so each step saves the radius and
                // redraws the overlay; a progress of 0 gives a zero radius, so no corner is
                // filled.
                prefs.edit().putInt("pref_round_corner_radius", progress).commit();
                cornerController.update(false, true, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
