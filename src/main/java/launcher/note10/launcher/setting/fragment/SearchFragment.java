/*
 * Search screen for the launcher settings. onViewCreated fills allSetting with one bean per
 * searchable entry, each naming a preference key and the settings screen that holds it. It also
 * wires a text watcher that copies matching beans into result and refreshes the adapter. The
 * static helpers draw attention to a preference once its screen is shown. highlightPreference
 * finds the preference's row in the list and posts a ripple flash for it, and
 * primitiveHighlightPreference is the fallback for both steps: it swaps in a tinted arrow icon,
 * scrolls to it and posts a runnable holding the saved icon.
 */
package launcher.note10.launcher.setting.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.databinding.SettingSearchLayoutBinding;

import unnamed.FlashRippleRunnable;
import unnamed.RestorePreferenceIconRunnable;
import unnamed.DispatchRunnable2;

public class SearchFragment extends Fragment {
    /**
     * Built with this fragment, which each row's click listener later reaches as adapter.this$0 to
     * get the activity's fragment manager.
     */
    final SearchFragment$Adapter adapter = new SearchFragment$Adapter(this);
    /**
     * Full catalogue of searchable entries, rebuilt each time onViewCreated runs.
     */
    final ArrayList<SearchFragment$SettingBean> allSetting = new ArrayList<>();
    /**
     * Matches for the current query; the text watcher empties and refills it on every edit and
     * then calls notifyDataSetChanged.
     */
    final ArrayList<SearchFragment$SettingBean> result = new ArrayList<>();


    /**
     * The target screen's list must already exist. The method looks the key up and returns after a
     * log line when that screen has no such preference. Otherwise it chooses between a ripple
     * flash on the preference's row and the icon-swap fallback.
     */
    public static void highlightPreference(SearchFragment settingBeanFragment, SettingPreFragment settingFragment, String key) {
        Preference index = settingFragment.findPreference(key);
        if (index == null) {
            Log.e("doHighlight", "Preference not found on given screen");
            return;
        }

        RecyclerView listView = settingFragment.getListView();
        RecyclerView.Adapter adapter = listView.getAdapter();
        // PreferencePositionCallback is what maps a Preference to its adapter position; without it
        // the row cannot be located, so only the icon swap is possible.
        if (!(adapter instanceof PreferenceGroup.PreferencePositionCallback)) {
            primitiveHighlightPreference(settingFragment, index);
            return;
        }
        // The position is in adapter terms, the same terms scrollToPosition and
        // findViewHolderForAdapterPosition use.
        int position = ((PreferenceGroup.PreferencePositionCallback) adapter).getPreferenceAdapterPosition(index);
        // -1 means the adapter has no row for this preference, which falls through to the icon
        // swap below.
        if (position != -1) {
            listView.scrollToPosition(position);
            // The 200 ms delay gives the RecyclerView time to lay out the scrolled-to row so its
            // view holder can exist. The runnable carries exactly the arguments
            // flashRippleAtPosition takes.
            listView.postDelayed(new FlashRippleRunnable(
                    settingBeanFragment,
                    listView,
                    position,
                    settingFragment,
                    index), 200);
            return;
        }
        primitiveHighlightPreference(settingFragment, index);

    }

    /**
     * Runs once the row should be on screen. findViewHolderForAdapterPosition returns null when
     * the row is not laid out. A row whose background is not a RippleDrawable cannot be flashed.
     * Both cases drop to the icon swap.
     */
    public static void flashRippleAtPosition(SearchFragment settingBeanFragment,
                                             RecyclerView listView, int position, SettingPreFragment settingFragment, Preference index) {
        RecyclerView.ViewHolder rv = listView.findViewHolderForAdapterPosition(position);
        if (rv != null) {
            Drawable background = rv.itemView.getBackground();
            if (background instanceof RippleDrawable) {
                RippleDrawable rippleBackground = (RippleDrawable) background;
                // A no-argument Handler binds to the calling thread's looper, which is the UI
                // thread here because this runs from a view post.
                Handler uiHandler = new Handler();

                // Setting pressed plus enabled makes the ripple draw as if the row were touched; a
                // runnable holding the same drawable is posted 1000 ms later.
                rippleBackground.setState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled});
                Runnable cleanupRunnable = new DispatchRunnable2(rippleBackground, 20);
                uiHandler.postDelayed(cleanupRunnable, 1000);
                return;
            }
        }
        primitiveHighlightPreference(settingFragment, index);
    }

    /**
     * Fallback highlight that needs no view holder. It tints an arrow drawable with the theme's
     * primary text colour, sets it as the preference icon and scrolls to the preference. It then
     * posts a runnable with the saved icon and icon-space flag one second later.
     */
    private static void primitiveHighlightPreference(SettingPreFragment settingFragment, Preference index) {
        int colorPrimaryText;
        TypedValue tv = new TypedValue();
        settingFragment.getActivity().getTheme().resolveAttribute(android.R.attr.textColorPrimary, tv, true);
        TypedArray textColorPrimary = settingFragment.getActivity().obtainStyledAttributes(tv.data, new int[]{android.R.attr.textColorPrimary});
        // Index 0 is the only requested attribute; when it is not defined in the styled
        // attributes, rgb(63, 81, 181) is used instead.
        colorPrimaryText = textColorPrimary.getColor(0, Color.rgb(63, 81, 181));
        // A TypedArray must be recycled once read, and the colour is already copied out.
        textColorPrimary.recycle();

        // Both values are saved before the swap so that the delayed runnable has the original icon
        // and reserve flag.
        Drawable iconCached = index.getIcon();
        boolean iconReserved = index.isIconSpaceReserved();
        Drawable background = AppCompatResources.getDrawable(settingFragment.getContext(), R.drawable.searchpreference_ic_arrow_right);
        // SRC_IN keeps the arrow's shape, meaning its alpha, and fills it with the chosen colour.
        background.setColorFilter(colorPrimaryText, PorterDuff.Mode.SRC_IN);
        index.setIcon(background);
        settingFragment.scrollToPreference(index);
        // Same one-second delay as the ripple flash, so both highlight styles last about as long.
        new Handler().postDelayed(new RestorePreferenceIconRunnable(index, iconCached, iconReserved), 1000);
    }

    /**
     * Set in onCreateView; onViewCreated and the text watcher read it, so they rely on
     * onCreateView having run first.
     */
    SettingSearchLayoutBinding binding;
    LayoutInflater inflater;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        return (binding = SettingSearchLayoutBinding.inflate(inflater, container, false)).getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only afterTextChanged does work. It rebuilds result from the whole of allSetting on each
        // edit, so the list reflects the full current text, not just the latest change.
        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                // Local aliases: the loop reads from allSetting but adds to the fragment's result
                // list.
                final ArrayList<SearchFragment$SettingBean> datalist = SearchFragment.this.allSetting;
                final SearchFragment$Adapter adapter = SearchFragment.this.adapter;

                // An empty query leaves result empty instead of listing every entry.
                if (TextUtils.isEmpty(editable)) {
                    SearchFragment.this.result.clear();
                    adapter.notifyDataSetChanged();
                    return;
                }
                SearchFragment.this.result.clear();
                for (int i = 0; i < datalist.size(); i++) {
                    SearchFragment$SettingBean bean = datalist.get(i);
                    // A bean matches when its title or its key contains the typed text as a
                    // substring. For example, typing dock picks the entry keyed pref_dock_bg,
                    // along with any entry whose title holds it.
                    if (bean.title.contains(editable) || bean.key.contains(editable))
                        SearchFragment.this.result.add(bean);
                }
                adapter.notifyDataSetChanged();
            }
        });
        inflater = LayoutInflater.from(getActivity());
        ArrayList<SearchFragment$SettingBean> ref = this.allSetting;
        // Both lists are cleared first because the click handler replaces this fragment with
        // addToBackStack. Returning with Back recreates the view and runs onViewCreated again, and
        // without the clears every entry would be added a second time.
        ref.clear();
        this.result.clear();
        // Each bean's fourth argument is the preference key that search matches and the click
        // hands on. The last argument names the screen the click handler's switch opens. Entries
        // ending in launchersetting open LauncherSettingFragment. So the sidebar entry on the next
        // line lands on that top screen with key sidebar, while the one after opens
        // SidebarPreFragment with key pref_desktop_enable_side_bar_real.
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_set_default_launcher_title, 0, "pref_set_default_launcher", R.drawable.setting_default, "launchersetting"));
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_show_sidebar, 0, "sidebar", R.drawable.setting_sidebar, "launchersetting"));
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_show_sidebar, R.string.pref_show_sidebar_summary, "pref_desktop_enable_side_bar_real", 0, "sidebar"));

        // Drawer&Dock preference, Folder preference, Drawer grid preference
        if (Utilities.IS_3D_DROID_LAUNCHER || Utilities.IS_NOTE_LAUNCHER) {
            // In these builds desktop and drawer are separate screens, so desktop keys route to
            // desktop and drawer and dock keys route to drawer.
            ref.add(new SearchFragment$SettingBean(this, R.string.pref_desktop_folder_title, R.string.pref_desktop_folder_title, "desktop", R.drawable.setting_desktop, "launchersetting"));
            ref.add(new SearchFragment$SettingBean(this, R.string.pref_drawer_dock_title, R.string.pref_drawer_dock_title, "drawer", R.drawable.setting_drawer, "launchersetting"));

            ref.add(new SearchFragment$SettingBean(this, R.string.desktop_icon_preference, R.string.pref_desktop_folder_title, "desktop_icon_preference", 0, "desktop"));
            ref.add(new SearchFragment$SettingBean(this, R.string.drawer_icon_preference, R.string.pref_drawer_dock_title, "drawer_icon_preference", 0, "drawer"));
            ref.add(new SearchFragment$SettingBean(this, R.string.add_icon_to_home_screen, R.string.pref_desktop_folder_title, "pref_add_icon_to_home", 0, "desktop"));
            ref.add(new SearchFragment$SettingBean(this, R.string.desktop_grid_title, R.string.pref_desktop_folder_title, "ui_desktop_grid_layout", 0, "desktop"));
            ref.add(new SearchFragment$SettingBean(this, R.string.drawer_portrait_grid_title, R.string.pref_drawer_dock_title, "ui_drawer_portrait_grid", 0, "drawer"));
            ref.add(new SearchFragment$SettingBean(this, R.string.drawer_column_num, R.string.pref_drawer_dock_title, "ui_vertical_drawer_column", 0, "drawer"));
            ref.add(new SearchFragment$SettingBean(this, R.string.drawer_style, R.string.pref_drawer_dock_title, "ui_drawer_style", 0, "drawer"));
            ref.add(new SearchFragment$SettingBean(this, R.string.pref_searchbar_style, R.string.pref_desktop_folder_title, "pref_search_bar_style", 0, "desktop"));
            ref.add(new SearchFragment$SettingBean(this, R.string.pref_transition_effect, R.string.pref_desktop_folder_title, "pref_transition_effect", 0, "desktop"));
            ref.add(new SearchFragment$SettingBean(this, R.string.pref_desktop_lock_desktop_title, R.string.pref_desktop_folder_title, "pref_desktop_lock_desktop", 0, "desktop"));
            ref.add(new SearchFragment$SettingBean(this, R.string.pref_enable_infinite_scrolling_title, R.string.pref_desktop_folder_title, "pref_desktop_infinite_scrolling", 0, "desktop"));
            ref.add(new SearchFragment$SettingBean(this, R.string.pref_folder_style, R.string.pref_desktop_folder_title, "ui_desktop_folder_style", 0, "desktop"));
            //drawer
            ref.add(new SearchFragment$SettingBean(this, R.string.pref_drawer_iconbg_color_title, R.string.pref_drawer_dock_title, "pref_drawer_bg_color_style", 0, "drawer"));
            ref.add(new SearchFragment$SettingBean(this, R.string.pref_enable_recent_apps_section, R.string.pref_drawer_dock_title, "pref_enable_recent_apps_section", 0, "drawer"));
            ref.add(new SearchFragment$SettingBean(this, R.string.pref_drawer_anim_type_title, R.string.pref_drawer_dock_title, "pref_drawer_anim_type", 0, "drawer"));
            ref.add(new SearchFragment$SettingBean(this, R.string.dock_bg, R.string.pref_drawer_dock_title, "pref_dock_bg", 0, "drawer"));
        } else {
            // Other builds have one combined screen: every desktop, drawer and dock key below
            // routes to desktop. No bean in this branch or outside it names drawer, so
            // DrawerPreFragment is never opened from search here.
            ref.add(new SearchFragment$SettingBean(this, R.string.pref_desktop_drawer_dock_title, R.string.pref_desktop_drawer_dock_title, "desktop", R.drawable.setting_desktop, "launchersetting"));

            ref.add(new SearchFragment$SettingBean(this, R.string.desktop_icon_preference, 0, "desktop_icon_preference", 0, "desktop"));
            ref.add(new SearchFragment$SettingBean(this, R.string.drawer_icon_preference, R.string.pref_desktop_drawer_dock_title, "drawer_icon_preference", 0, "desktop"));
            ref.add(new SearchFragment$SettingBean(this, R.string.add_icon_to_home_screen, R.string.pref_desktop_drawer_dock_title, "pref_add_icon_to_home", 0, "desktop"));
            ref.add(new SearchFragment$SettingBean(this, R.string.desktop_grid_title, R.string.pref_desktop_drawer_dock_title, "ui_desktop_grid_layout", 0, "desktop"));
            ref.add(new SearchFragment$SettingBean(this, R.string.drawer_portrait_grid_title, R.string.pref_desktop_drawer_dock_title, "ui_drawer_portrait_grid", 0, "desktop"));
            ref.add(new SearchFragment$SettingBean(this, R.string.drawer_column_num, R.string.pref_desktop_drawer_dock_title, "ui_vertical_drawer_column", 0, "desktop"));
            ref.add(new SearchFragment$SettingBean(this, R.string.drawer_style, R.string.pref_desktop_drawer_dock_title, "ui_drawer_style", 0, "desktop"));
            ref.add(new SearchFragment$SettingBean(this, R.string.pref_searchbar_style, R.string.pref_desktop_drawer_dock_title, "pref_search_bar_style", 0, "desktop"));
            ref.add(new SearchFragment$SettingBean(this, R.string.pref_transition_effect, R.string.pref_desktop_drawer_dock_title, "pref_transition_effect", 0, "desktop"));
            ref.add(new SearchFragment$SettingBean(this, R.string.pref_desktop_lock_desktop_title, R.string.pref_desktop_drawer_dock_title, "pref_desktop_lock_desktop", 0, "desktop"));
            ref.add(new SearchFragment$SettingBean(this, R.string.pref_enable_infinite_scrolling_title, R.string.pref_desktop_drawer_dock_title, "pref_desktop_infinite_scrolling", 0, "desktop"));
            ref.add(new SearchFragment$SettingBean(this, R.string.pref_folder_style, R.string.pref_desktop_drawer_dock_title, "ui_desktop_folder_style", 0, "desktop"));

            ref.add(new SearchFragment$SettingBean(this, R.string.pref_drawer_iconbg_color_title, R.string.pref_desktop_drawer_dock_title, "pref_drawer_bg_color_style", 0, "desktop"));
            ref.add(new SearchFragment$SettingBean(this, R.string.pref_enable_recent_apps_section, R.string.pref_desktop_drawer_dock_title, "pref_enable_recent_apps_section", 0, "desktop"));
            ref.add(new SearchFragment$SettingBean(this, R.string.pref_drawer_anim_type_title, R.string.pref_desktop_drawer_dock_title, "pref_drawer_anim_type", 0, "desktop"));
            ref.add(new SearchFragment$SettingBean(this, R.string.dock_bg, R.string.pref_desktop_drawer_dock_title, "pref_dock_bg", 0, "desktop"));
        }

        // Security and privacy
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_common_security_and_privacy_title, 0, "pref_common_security_and_privacy", R.drawable.setting_security_and_privacy, "launchersetting"));

        // Theme
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_theme_title, 0, "theme", R.drawable.setting_theme, "launchersetting"));

        // Every theme sub-entry opens ThemePreFragment; only the theme screen's own entry above
        // opens the top screen.
        ref.add(new SearchFragment$SettingBean(this, R.string.theme, R.string.pref_theme_title, "pref_icon_theme", 0, "theme"));
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_icon_pack_title, R.string.pref_theme_title, "pref_icon_packs", 0, "theme"));
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_icon_shape, R.string.pref_theme_title, "pref_icon_shape", 0, "theme"));
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_auto_change_background_color_title, R.string.pref_theme_title, "pref_desktop_color", 0, "theme"));
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_desktop_hide_notification_bar_title, R.string.pref_theme_title, "pref_desktop_hide_notification_bar", 0, "theme"));
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_desktop_transparent_notification_bar, R.string.pref_theme_title, "pref_desktop_transparent_notification_bar", 0, "theme"));
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_desktop_dark_icons, R.string.pref_theme_title, "pref_desktop_dark_icons", 0, "theme"));
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_folder_preview_style, R.string.pref_theme_title, "pref_folder_preview", 0, "theme"));
        // Passes pref_scan_font_summary where its neighbours pass pref_theme_title, as the
        // magic-finger entry below does with its own string.
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_scan_font_title, R.string.pref_scan_font_summary, "pref_theme_scan_font", 0, "theme"));
        ref.add(new SearchFragment$SettingBean(this, R.string.allow_rotation_title, R.string.pref_theme_title, "pref_allowRotation", 0, "theme"));
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_magic_finger_random_anim, R.string.pref_magic_finger_random_anim_summary, "pref_magic_finger_random_anim", 0, "theme"));
        ref.add(new SearchFragment$SettingBean(this, R.string.eye_protection_mode, R.string.pref_theme_title, "pref_eye_protection", 0, "theme"));

        //  counter
        ref.add(new SearchFragment$SettingBean(this, R.string.notification_counter, 0, "counter", R.drawable.setting_counter, "launchersetting"));

        // Gestures and buttons
        ref.add(new SearchFragment$SettingBean(this, R.string.setting_guesture_and_buttons, 0, "gesture", R.drawable.setting_gesture, "launchersetting"));

        // Gesture sub-entries also pass an icon resource, which the other sub-screen entries leave
        // as 0.
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_gesture_swipe_down_title, R.string.setting_guesture_and_buttons, "pref_gesture_swipe_down", R.drawable.pref_gesture_swipe_down, "gesture"));
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_gesture_swipe_up_title, R.string.setting_guesture_and_buttons, "pref_gesture_swipe_up", R.drawable.pref_gesture_swipe_up, "gesture"));
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_gesture_pinch_in_title, R.string.setting_guesture_and_buttons, "pref_gesture_pinch_in", R.drawable.pref_gesture_pinch_in, "gesture"));
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_gesture_pinch_out_title, R.string.setting_guesture_and_buttons, "pref_gesture_pinch_out", R.drawable.pref_gesture_pinch_out, "gesture"));
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_gesture_desktop_double_tap_title, R.string.setting_guesture_and_buttons, "pref_gesture_desktop_double_tap", R.drawable.pref_gesture_double_tap, "gesture"));
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_gesture_two_fingers_up_title, R.string.setting_guesture_and_buttons, "pref_gesture_two_fingers_up", R.drawable.pref_gesture_two_up, "gesture"));
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_gesture_two_fingers_down_title, R.string.setting_guesture_and_buttons, "pref_gesture_two_fingers_down", R.drawable.pref_gesture_two_down, "gesture"));
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_gesture_two_fingers_rotate_ccw_title, R.string.setting_guesture_and_buttons, "pref_gesture_two_fingers_rotate_ccw", R.drawable.pref_gesture_rotate_ccw, "gesture"));

        ref.add(new SearchFragment$SettingBean(this, R.string.pref_gesture_two_fingers_rotate_cw_title, R.string.setting_guesture_and_buttons, "pref_gesture_two_fingers_rotate_cw", R.drawable.pref_gesture_rotate_cw, "gesture"));

        // The about screen's own entry; the sub-entries that follow open AboutPreFragment.
        ref.add(new SearchFragment$SettingBean(this, R.string.setting_about_title, 0, "about", R.drawable.setting_about, "launchersetting"));

        ref.add(new SearchFragment$SettingBean(this, R.string.pref_terms_of_service, R.string.setting_about_title, "pref_terms_of_service", 0, "about"));
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_privacy_policy, R.string.setting_about_title, "pref_privacy_policy", 0, "about"));
        ref.add(new SearchFragment$SettingBean(this, R.string.restart_launcher, R.string.setting_about_title, "pref_restart_launcher", 0, "about"));
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_more_backup_title, R.string.setting_about_title, "pref_more_backup", 0, "about"));
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_more_restore_title, R.string.setting_about_title, "pref_more_restore", 0, "about"));
        ref.add(new SearchFragment$SettingBean(this, R.string.pref_more_share_backup_title, R.string.setting_about_title, "pref_more_share_backup", 0, "about"));
        // Like the security and counter entries, this has no screen of its own in the switch and
        // opens LauncherSettingFragment with its key.
        ref.add(new SearchFragment$SettingBean(this, R.string.rate, 0, "pref_rate", R.drawable.setting_like, "launchersetting"));

        // Attached after both lists are reset; result stays empty until the first edit.
        binding.searchRv.setAdapter(adapter);
        binding.searchRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Focus plus SHOW_IMPLICIT asks for the keyboard so the user can type at once; the system
        // may decline an implicit request.
        binding.search.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.search, InputMethodManager.SHOW_IMPLICIT);
    }

}
