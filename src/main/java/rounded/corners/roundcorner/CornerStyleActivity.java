/*
 * Lets the user try corner styles before keeping one. The adapter gets the styles, the applied
 * style and this activity as its StyleCallback. A pick in the list comes back through
 * onStyleSelected and changes only the preview; the saved preference stays as it was until the
 * apply button is pressed.
 */
package rounded.corners.roundcorner;

import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import launcher.note10.launcher.R;

import unnamed.ActionClickListener;
import unnamed.CornerStyleAdapter;
import unnamed.StyleCallback;

/**
 * The round corner tool's style screen: the corner shapes to choose from, a preview of the chosen
 * one, and a button that keeps it ("pref_style_selected", ActionClickListener 4).
 */
public class CornerStyleActivity extends AppCompatActivity implements StyleCallback {
    /**
     * The styles are drawable resource ids, and RoundCornerView compares its style against the cut
     * drawable's id to choose the bevelled shape.
     */
    public static final int[] STYLES = {R.drawable.corner_style_round, R.drawable.corner_style_cut};
    public CornerStyleAdapter styleAdapter;
    public RoundCornerView cornerPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.corner_style_activity);
        cornerPreview = findViewById(R.id.corner_style_preview);
        // Both the applied and the selected style start from this saved value, so the list and the
        // preview open on the current choice.
        int applied = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_style_selected", STYLES[0]);
        cornerPreview.setStyle(applied);
        styleAdapter = new CornerStyleAdapter();
        styleAdapter.activity = this;
        styleAdapter.styles = STYLES;
        styleAdapter.appliedStyle = applied;
        styleAdapter.selected = applied;
        styleAdapter.listener = this;
        RecyclerView list = findViewById(R.id.corner_style_list);
        styleAdapter.layoutManager = new GridLayoutManager(this, 3);
        list.setLayoutManager(styleAdapter.layoutManager);
        list.setAdapter(styleAdapter);
        findViewById(R.id.corner_style_apply).setOnClickListener(new ActionClickListener(this, 4));
    }

    @Override
    public void onStyleSelected(int style) {
        // Only the preview is redrawn; nothing is saved here.
        cornerPreview.setStyle(style);
    }
}
