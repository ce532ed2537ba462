/*
 * Builds the launcher's gesture settings screen, which has nine gesture preferences. A click on
 * any of them opens AppChooserActivity, and each one's summary shows the action currently bound to
 * it. onCreate inflates the preference XML and looks up each preference by key. It attaches the
 * same chooser listener to every preference it finds and fills in the summaries. When the host
 * SettingsActivity reports no charge, it hands seven of the preferences to
 * SettingsActivity.setupPrimePreferenceClick. onResume recomputes every summary so that a choice
 * made in the chooser shows up on return. setGestureSummary maps an action number to a label from
 * R.array.pref_gesture_action_entries, with special handling for actions 7 and 8.
 */
package launcher.note10.launcher.setting.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import java.net.URISyntaxException;

import launcher.note10.launcher.R;
import launcher.note10.launcher.gesture.AppChooserActivity;
import launcher.note10.launcher.setting.SettingsActivity;

import pl.droidsonroids.gif.GestureHelper;

public class GesturePreFragment extends SettingPreFragment {

    /**
     * Each field is null when the inflated XML lacks that key. Every later use checks for null
     * first, so a missing entry is simply skipped.
     */
    private Preference pref_gesture_swipe_down;
    private Preference pref_gesture_swipe_up;
    private Preference pref_gesture_pinch_in;
    private Preference pref_gesture_pinch_out;
    private Preference pref_gesture_desktop_double_tap;
    private Preference pref_gesture_two_fingers_up;
    private Preference pref_gesture_two_fingers_down;
    private Preference pref_gesture_two_fingers_rotate_ccw;
    private Preference pref_gesture_two_fingers_rotate_cw;

    @Override
    public final String getTitle() {
        try {
            // getResources throws when the fragment is not attached to a context, and the catch
            // then falls back to the parent class title.
            return getResources().getString(R.string.setting_guesture_and_buttons);
        } catch (Exception e) {
            return super.getTitle();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findPreference calls below, which only find preferences already
        // added to this screen.
        addPreferencesFromResource(R.xml.preference_gesture);
        pref_gesture_swipe_down = findPreference("pref_gesture_swipe_down");
        if (pref_gesture_swipe_down != null) {
            // Returning false leaves the click unconsumed, so the preference's own default click
            // handling still runs after the chooser is started. The same listener body is repeated
            // for all nine gestures.
            pref_gesture_swipe_down.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference arg0) {
                    showAppChooserAcivity(getActivity(), arg0);
                    return false;
                }
            });
        }
        pref_gesture_swipe_up = findPreference("pref_gesture_swipe_up");
        if (pref_gesture_swipe_up != null) {
            pref_gesture_swipe_up.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference arg0) {
                    showAppChooserAcivity(getActivity(), arg0);
                    return false;
                }
            });
        }
        pref_gesture_pinch_in = findPreference("pref_gesture_pinch_in");
        if (pref_gesture_pinch_in != null) {
            pref_gesture_pinch_in.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    showAppChooserAcivity(getActivity(), preference);
                    return false;
                }
            });
        }
        pref_gesture_pinch_out = findPreference("pref_gesture_pinch_out");
        if (pref_gesture_pinch_out != null) {
            pref_gesture_pinch_out.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    showAppChooserAcivity(getActivity(), preference);
                    return false;
                }
            });
        }
        pref_gesture_desktop_double_tap = findPreference("pref_gesture_desktop_double_tap");
        if (pref_gesture_desktop_double_tap != null) {
            pref_gesture_desktop_double_tap.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    showAppChooserAcivity(getActivity(), preference);
                    return false;
                }
            });
        }

        pref_gesture_two_fingers_up = findPreference("pref_gesture_two_fingers_up");
        if (pref_gesture_two_fingers_up != null) {
            pref_gesture_two_fingers_up.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    showAppChooserAcivity(getActivity(), preference);
                    return false;
                }
            });
        }

        pref_gesture_two_fingers_down = findPreference("pref_gesture_two_fingers_down");
        if (pref_gesture_two_fingers_down != null) {
            pref_gesture_two_fingers_down.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    showAppChooserAcivity(getActivity(), preference);
                    return false;
                }
            });
        }

        pref_gesture_two_fingers_rotate_ccw = findPreference("pref_gesture_two_fingers_rotate_ccw");
        if (pref_gesture_two_fingers_rotate_ccw!= null ) {
            pref_gesture_two_fingers_rotate_ccw.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    showAppChooserAcivity(getActivity(), preference);
                    return false;
                }
            });
        }

        pref_gesture_two_fingers_rotate_cw = findPreference("pref_gesture_two_fingers_rotate_cw");
        if (pref_gesture_two_fingers_rotate_cw!= null) {
            pref_gesture_two_fingers_rotate_cw.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    showAppChooserAcivity(getActivity(), preference);
                    return false;
                }
            });
        }

        // Runs after all nine lookups, so a summary is set for every preference that exists.
        // onResume repeats this call.
        setAllGestureSummary();

        // only a SettingsActivity without the paid version locks these gestures
        final FragmentActivity activity = getActivity();
        // A host that is not a SettingsActivity counts as paid, so nothing is locked. Only a
        // SettingsActivity whose isCharge returns false takes the branch below.
        boolean isPrime = activity instanceof SettingsActivity
                ? ((SettingsActivity) activity).isCharge()
                : true;
        if (!isPrime) {
            // Called after the chooser listeners are already attached. The two swipe gestures are
            // never passed here, so they behave the same whether or not the host reports a charge.
            SettingsActivity.setupPrimePreferenceClick(activity, pref_gesture_pinch_in);
            SettingsActivity.setupPrimePreferenceClick(activity, pref_gesture_pinch_out);
            SettingsActivity.setupPrimePreferenceClick(activity, pref_gesture_desktop_double_tap);
            SettingsActivity.setupPrimePreferenceClick(activity, pref_gesture_two_fingers_up);
            SettingsActivity.setupPrimePreferenceClick(activity, pref_gesture_two_fingers_down);
            SettingsActivity.setupPrimePreferenceClick(activity, pref_gesture_two_fingers_rotate_ccw);
            SettingsActivity.setupPrimePreferenceClick(activity, pref_gesture_two_fingers_rotate_cw);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes the summaries after the user returns from AppChooserActivity, because the
        // chooser changes the stored gesture outside this fragment.
        setAllGestureSummary();
    }



    private void setAllGestureSummary() {
        // Loaded once and shared by all nine summaries. Each action number is used directly as an
        // index into this array.
        String[] gestureActions = getResources().getStringArray(
                R.array.pref_gesture_action_entries);

        if (pref_gesture_swipe_down != null) {
            int fliggingAction = GestureHelper.getGestureSwipeDown(getActivity());
            // Any exception from setGestureSummary, such as an action number past the end of
            // gestureActions, leads to a retry with action 0. The summary then shows
            // gestureActions[0] instead.
            try {
                setGestureSummary(getActivity(), fliggingAction, "pref_gesture_swipe_down_string", pref_gesture_swipe_down, gestureActions);
            } catch (Exception e) {
                // fall back to the summary of action 0
                setGestureSummary(getActivity(), 0, "pref_gesture_swipe_down_string", pref_gesture_swipe_down, gestureActions);
            }
        }

        if (pref_gesture_swipe_up != null) {
            int fliggingAction = GestureHelper.getGestureSwipeUp(getActivity());
            try {
                setGestureSummary(getActivity(), fliggingAction, "pref_gesture_swipe_up_string", pref_gesture_swipe_up, gestureActions);
            } catch (Exception e) {
                // fall back to the summary of action 0
                setGestureSummary(getActivity(), 0, "pref_gesture_swipe_up_string", pref_gesture_swipe_up, gestureActions);
            }
        }

        if (pref_gesture_pinch_in != null) {
            int action = GestureHelper.getGesturePinchIn(getActivity());
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_pinch_in_string", pref_gesture_pinch_in, gestureActions);
            } catch (Exception e) {
                // fall back to the summary of action 0
                setGestureSummary(getActivity(), 0, "pref_gesture_pinch_in_string", pref_gesture_pinch_in, gestureActions);
            }
        }
        if (pref_gesture_pinch_out != null) {
            int action = GestureHelper.getGesturePinchOut(getActivity());
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_pinch_out_string", pref_gesture_pinch_out, gestureActions);
            } catch (Exception e) {
                // fall back to the summary of action 0
                setGestureSummary(getActivity(), 0, "pref_gesture_pinch_out_string", pref_gesture_pinch_out, gestureActions);
            }
        }
        if (pref_gesture_desktop_double_tap != null) {

            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // Unlike the other gestures, this action is read straight from the default shared
            // preferences as a string. When the key is unset, the default "15" gives action 15, so
            // the summary is gestureActions[15].
            int action = Integer.parseInt(sharedPreferences.getString("pref_gesture_desktop_double_tap", "15"));

            try {
                setGestureSummary(getActivity(), action, "pref_gesture_desktop_double_tap_string", pref_gesture_desktop_double_tap, gestureActions);
            } catch (Exception e) {
                // fall back to the summary of action 0
                setGestureSummary(getActivity(), 0, "pref_gesture_desktop_double_tap_string", pref_gesture_desktop_double_tap, gestureActions);
            }
        }

        if (pref_gesture_two_fingers_up != null) {
            int action = GestureHelper.getGestureTwoFingersUp(getActivity());
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_two_fingers_up_string", pref_gesture_two_fingers_up, gestureActions);
            } catch (Exception e) {
                // fall back to the summary of action 0
                setGestureSummary(getActivity(), 0, "pref_gesture_two_fingers_up_string", pref_gesture_two_fingers_up, gestureActions);
            }
        }

        if (pref_gesture_two_fingers_down != null) {
            int action = GestureHelper.getGestureTwoFingersDown(getActivity());
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_two_fingers_down_string", pref_gesture_two_fingers_down, gestureActions);
            } catch (Exception e) {
                // fall back to the summary of action 0
                setGestureSummary(getActivity(), 0, "pref_gesture_two_fingers_down_string", pref_gesture_two_fingers_down, gestureActions);
            }
        }

        if (pref_gesture_two_fingers_rotate_ccw != null) {
            int action = GestureHelper.getGestureTwoFingersRotateCCW(getActivity());
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_two_fingers_rotate_ccw_string", pref_gesture_two_fingers_rotate_ccw, gestureActions);
            } catch (Exception e) {
                // fall back to the summary of action 0
                setGestureSummary(getActivity(), 0, "pref_gesture_two_fingers_rotate_ccw_string", pref_gesture_two_fingers_rotate_ccw, gestureActions);
            }
        }

        if (pref_gesture_two_fingers_rotate_cw != null) {
            int action = GestureHelper.getGestureTwoFingersRotateCW(getActivity());
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_two_fingers_rotate_cw_string", pref_gesture_two_fingers_rotate_cw, gestureActions);
            } catch (Exception e) {
                // fall back to the summary of action 0
                setGestureSummary(getActivity(), 0, "pref_gesture_two_fingers_rotate_cw_string", pref_gesture_two_fingers_rotate_cw, gestureActions);
            }
        }
    }

    /**
     * Sets the summary of a gesture preference from its configured action.
     *
     * @param context
     * @param fliggingAction
     * @param gesture_pref_key
     * @param gestureActions
     */
    public static void setGestureSummary(FragmentActivity context, int fliggingAction,
                                  String gesture_pref_key, Preference pref, String[] gestureActions) {
        
        // Action 7 shows the third field of the stored app entry, unless its first field is in the
        // hidden list. Action 8 shows the name extra of a stored shortcut intent. Any other action
        // shows gestureActions[action]; for example, action 3 gives gestureActions[3].
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        
        // check if the package in hidden list
        String hidden = sharedPreferences.getString(
                "pref_hide_apps", "");
        // The hidden list is stored as a single semicolon-separated string and is split into one
        // entry per name.
        String[] hiddenArray = hidden.split(";");
        
        // find whether the app in hiding list
        boolean isInList = false;
        if (fliggingAction == 7) {
            // Action 7 reads the stored entry by the gesture_pref_key argument, which is the
            // "_string" key. Action 8 below uses the preference's own key instead.
            String shortcutInfo = GestureHelper.getGestureAppsPkg(context, gesture_pref_key);
            String[] packageInfoArray = null;
            if (shortcutInfo != null) {
                // Splitting "a;b;c" gives ["a", "b", "c"]. Index 0 is compared to the hidden
                // entries, and index 2 becomes the summary.
                packageInfoArray = shortcutInfo.split(";");
            }
            if (packageInfoArray != null) {
                // An entry with fewer than three fields makes index 2 throw. This catch swallows
                // that exception, so the summary keeps its previous text instead of falling back
                // to action 0.
                try {
                    for (int i = 0; i < hiddenArray.length; i++) {
                        // TextUtils.equals compares strings by content and accepts nulls. The loop
                        // stops at the first hidden entry that matches.
                        if (TextUtils.equals(hiddenArray[i], packageInfoArray[0])) {
                            isInList = true;
                            break;
                        }
                    }
                    if (isInList) {
                        // An entry whose first field is hidden shows gestureActions[0]. For
                        // example, hidden "x;a" with entry "a;b;c" matches on "a" and gets that
                        // label.
                        pref.setSummary(gestureActions[0]);
                    } else {
                        pref.setSummary(packageInfoArray[2]);
                    }
                } catch (Exception ignored) {
                }
            }
        } else if (fliggingAction == 8) {
            // pref.getKey() is the gesture's own preference key, unlike the "_string" key used for
            // action 7.
            final String uriString = GestureHelper.getShortcutIntent(context, pref.getKey());
            String shortcutTitle;
            try {
                // A URI that Intent.parseUri cannot parse throws URISyntaxException and falls back
                // to gestureActions[8]. That is the same label used when the parsed intent has no
                // "shortcut_extra_name" extra.
                Intent shortcut = Intent.parseUri(uriString, 0);
                shortcutTitle = shortcut.getStringExtra("shortcut_extra_name");
                if (shortcutTitle == null) {
                    shortcutTitle = gestureActions[fliggingAction];
                }
            } catch (URISyntaxException e) {
                shortcutTitle = gestureActions[fliggingAction];
            }
            pref.setSummary(shortcutTitle);
        } else {
            // An action at or past gestureActions.length throws ArrayIndexOutOfBoundsException
            // here. The callers in this class catch it and retry with action 0.
            pref.setSummary(gestureActions[fliggingAction]);
        }
    }

    // opens the app chooser for the gesture behind this preference
    public static void showAppChooserAcivity(final FragmentActivity context,
                                      final Preference preference) {
        // Starts AppChooserActivity and passes the clicked preference's key so the chooser can
        // tell which gesture was picked. It does not wait for a result, so the summaries only
        // update in onResume.
        String preferenceKey = preference.getKey();
        int swipeAction = AppChooserActivity.GESTURE_NONE;

        Intent intent = new Intent(context, AppChooserActivity.class);
        // The "fling_gesture" extra is 0 whichever preference was clicked, so the gesture is
        // identified only by "preference_key".
        intent.putExtra("fling_gesture", 0);
        // A preference without a key starts the chooser with no "preference_key" extra at all.
        if (preferenceKey != null)
            intent.putExtra("preference_key",
                    preferenceKey);
        context.startActivity(intent);
    }
}
