package rounded.corners.roundcorner;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import launcher.note10.launcher.R;

import unnamed.ActionClickListener;

/** The round corner tool's about screen; its button clears the app's data (ActionClickListener 0). */
public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.round_corner_about_activity);
        Button clear = findViewById(R.id.round_corner_clear_data);
        clear.setOnClickListener(new ActionClickListener(this, 0));
    }
}
