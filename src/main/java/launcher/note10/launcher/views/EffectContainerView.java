package launcher.note10.launcher.views;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.liveEffect.LiveEffectContainerView;
import launcher.note10.launcher.liveEffect.LiveEffectItemHelper;
import launcher.note10.launcher.prime.PrimeActivity;
import launcher.note10.launcher.util.OsUtil;

import pl.droidsonroids.gif.i;

import unnamed.PrefsHelper;

/**
 * The edit mode's effect panel (Launcher.onClickEffectButton): tabs for the page transitions of
 * EffectManager, the desktop, edge and picture live effects and the magic finger, each over its
 * page. A transition picked is saved as "pref_transition_effect" and the workspace takes it at
 * once; as in the settings, a user without prime gets the prime screen for any but "none".
 */
public class EffectContainerView extends LinearLayout implements View.OnClickListener {
    /** The effect lists scroll vertically in five columns when set, else sideways in rows. */
    public static final boolean IS_VERTICAL_LAYOUT = false;

    private static final int[] TAB_IDS = {R.id.effect_tab_transition, R.id.effect_tab_desktop,
            R.id.effect_tab_edge, R.id.effect_tab_picture, R.id.effect_tab_magic_finger};
    private static final int[] PAGE_IDS = {R.id.effect_transition_page, R.id.effect_desktop_page,
            R.id.effect_edge_page, R.id.effect_picture_page, R.id.effect_magic_finger_page};

    private final LiveEffectContainerView[] mLiveEffectPages = new LiveEffectContainerView[3];
    private ViewGroup mTransitionList;

    public EffectContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // The live-effect tabs: 0 desktop, 1 edge, 2 picture, as LiveEffectContainerView counts them.
        mLiveEffectPages[0] = findViewById(R.id.effect_desktop_page);
        mLiveEffectPages[1] = findViewById(R.id.effect_edge_page);
        mLiveEffectPages[2] = findViewById(R.id.effect_picture_page);
        mLiveEffectPages[0].setItems(0, LiveEffectItemHelper.getLiveItems());
        mLiveEffectPages[1].setItems(1, LiveEffectItemHelper.getEdgeItems());
        mLiveEffectPages[2].setItems(2, LiveEffectItemHelper.getPhotoItems());

        mTransitionList = findViewById(R.id.effect_transition_list);
        String[] names = getResources().getStringArray(R.array.pref_transition_effect_entries);
        String[] values = getResources().getStringArray(R.array.pref_transition_effect_values);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int index = 0; index < names.length; index++) {
            TextView item = (TextView) inflater.inflate(R.layout.effect_transition_item, mTransitionList, false);
            item.setText(names[index]);
            item.setTag(values[index]);
            item.setOnClickListener(this);
            mTransitionList.addView(item);
        }
        updateTransitionSelected();
        selectTab(0);
    }

    /** Shows the page of the tab at index (0 transitions, 1-3 the live effects, 4 the magic finger). */
    public void selectTab(int index) {
        for (int tab = 0; tab < TAB_IDS.length; tab++) {
            findViewById(TAB_IDS[tab]).setSelected(tab == index);
            findViewById(PAGE_IDS[tab]).setVisibility(tab == index ? View.VISIBLE : View.GONE);
        }
    }

    /** Marks again the saved effect of the live-effect tab (0 desktop, 1 edge, 2 picture). */
    public void updateSelected(int tab) {
        if (tab < 0 || tab >= mLiveEffectPages.length) {
            return;
        }
        String name;
        if (tab == 0) {
            name = i.getPrefLiveEffectName(getContext());
        } else {
            name = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getString(tab == 1 ? "pref_edge_effect_name" : "pref_photo_effect_name", "none");
        }
        mLiveEffectPages[tab].updateSelected(name);
    }

    private void updateTransitionSelected() {
        String current = PreferenceManager.getDefaultSharedPreferences(getContext())
                .getString("pref_transition_effect", "-1");
        for (int index = 0; index < mTransitionList.getChildCount(); index++) {
            View item = mTransitionList.getChildAt(index);
            item.setSelected(current.equals(item.getTag()));
        }
    }

    @Override
    public void onClick(View view) {
        for (int tab = 0; tab < TAB_IDS.length; tab++) {
            if (view.getId() == TAB_IDS[tab]) {
                selectTab(tab);
                return;
            }
        }
        String value = (String) view.getTag();
        Context context = getContext();
        if (!"-1".equals(value) && !OsUtil.isPrimeUser(context)) {
            PrimeActivity.start(context);
            return;
        }
        PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "pref_transition_effect", value);
        updateTransitionSelected();
        Launcher.getLauncher(context).getWorkspace().updateEffect();
    }
}
