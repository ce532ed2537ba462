/*
 * A switch preference whose binding rewrites the summary text, visibility and color, with special
 * handling for the default-launcher row. The summary follows the same rules as the checkbox
 * variant. For the default-launcher key, Utilities.IS_3D_DROID_LAUNCHER also reveals an extra
 * background. When the summary is not this app's name, that flag replaces the title with a
 * two-line prompt instead of showing the red warning.
 */
package launcher.note10.launcher.setting.pref;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;

public class SwitchPreference extends androidx.preference.SwitchPreference {

    public SwitchPreference(Context context) {
        super(context);
    }

    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SwitchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        final View v = holder.itemView;
        final TextView summaryView = (TextView) v.findViewById(android.R.id.summary);
        final TextView titleView = (TextView) v.findViewById(android.R.id.title);
        boolean useDefaultSummary = true;

        if (summaryView != null) {
            final boolean isChecked = isChecked();
            final CharSequence onSummary = getSummaryOn();
            final CharSequence offSummary = getSummaryOff();
            // For example, off with summaryOff "Disabled" shows "Disabled"; when both the state
            // summary and the generic summary are empty, the summary view is hidden.
            if (isChecked && !TextUtils.isEmpty(onSummary)) {
                summaryView.setText(onSummary);
                useDefaultSummary = false;
            } else if (!isChecked && !TextUtils.isEmpty(offSummary)) {
                summaryView.setText(offSummary);
                useDefaultSummary = false;
            }

            if (useDefaultSummary) {
                final CharSequence summary = getSummary();
                if (!TextUtils.isEmpty(summary)) {
                    summaryView.setText(summary);
                    useDefaultSummary = false;
                }
            }

            final int newVisibility = useDefaultSummary ? View.GONE : View.VISIBLE;
            if (newVisibility != summaryView.getVisibility()) {
                summaryView.setVisibility(newVisibility);
            }

            if (TextUtils.equals(getKey(), "pref_set_default_launcher")) {
                // This reads the text just set above, so the check compares the shown summary with
                // the app name.
                final String summary = summaryView.getText().toString();
                final String launcherName = getContext().getResources().getString(R.string.app_name);
                final ImageView exclamation = (ImageView) v.findViewById(R.id.setting_exclamation);
                final View bg = v.findViewById(R.id.set_default_launcher_bg);
                // The extra background shows whenever the flag is set, whatever the summary says.
                if (bg != null && Utilities.IS_3D_DROID_LAUNCHER) {
                    bg.setVisibility(View.VISIBLE);
                }
                if (exclamation != null) {
                    if (TextUtils.equals(launcherName, summary)) {
                        // A match reads the secondary text color through the theme, since a new
                        // TypedValue's resourceId is 0. The icon is then hidden but keeps its
                        // space.
                        final TypedValue typedValue = new TypedValue();
                        final int[] attr = new int[] { android.R.attr.textColorSecondary };
                        final TypedArray ta = getContext().obtainStyledAttributes(
                                typedValue.resourceId, attr);
                        summaryView.setTextColor(ta.getColor(0, 0));
                        exclamation.setVisibility(View.INVISIBLE);
                        ta.recycle();
                    } else {
                        if (Utilities.IS_3D_DROID_LAUNCHER) {
                            // The title becomes set_as_default_launcher formatted with the app
                            // name, set to two lines, and the summary is hidden instead of turned
                            // red.
                            titleView.setText(getContext().getResources().getString(
                                    R.string.set_as_default_launcher, getContext().getString(
                                            R.string.app_name)));
                            titleView.setLines(2);
                            summaryView.setVisibility(View.GONE);
                        } else {
                            // Without the flag, a mismatch is marked with opaque red text and the
                            // exclamation icon, as in the checkbox variant.
                            exclamation.setVisibility(View.VISIBLE);
                            summaryView.setTextColor(0xFFFF0000);
                        }
                    }
                }
            } else {
                // Rows with any other key get opaque grey summary text.
                summaryView.setTextColor(0xFF666666);
            }
        }
    }

}
