/*
 * A checkbox preference drawn with a material Switch that keeps the switch and the stored checked
 * state in step, whether the user taps the row or the switch itself. onClick asks the change
 * listener first and moves the switch, and the switch callback then commits the state, or puts the
 * switch back when a direct toggle is rejected. mPreferenceClick is shared between these two paths
 * so the listener is asked once per tap. On bind, the summary text, visibility and color follow
 * the checked state and, for the default-launcher key, whether the summary names this app.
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

import com.material.widget.Switch;

import launcher.note10.launcher.R;

import unnamed.SwitchCheckListener;

/**
 * {@link CheckBoxPreference} implementation for displaying on/off
 * switch.
 */
public class CheckBoxPreference extends androidx.preference.CheckBoxPreference {

    public Switch mCheckboxView;
    /**
     * Set by onClick while a row tap is in progress. The switch callback skips the change listener
     * while it is set, and always clears it.
     */
    private boolean mPreferenceClick;

    private final SwitchCheckListener mOnCheckedListener =
            new SwitchCheckListener() {
                @Override
                public final void onCheckedChanged(Switch aSwitch,
                                                   final boolean newCheckedState) {
                    final boolean oldCheckedState = !newCheckedState;
                    // A direct toggle asks the listener about the inverse of the stored state. A
                    // tap was already approved in onClick, so the check is skipped then.
                    if (!mPreferenceClick &&
                         !callChangeListener(!isChecked())) {
                        // Change rejected: put the switch back without notifying
                        if (aSwitch.r != oldCheckedState) {
                            aSwitch.r = oldCheckedState;
                        }
                        aSwitch.n = aSwitch.r ? 1.0F : 0.0F;
                        aSwitch.invalidate();
                    } else {
                        setChecked(!oldCheckedState);
                    }
                    mPreferenceClick = false;
                }
            };

    public CheckBoxPreference(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkBoxPreferenceStyle);
    }

    public CheckBoxPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWidgetLayoutResource(R.layout.preference_widget_material_switch);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // The switch is found by the platform checkbox id, so the widget layout set in the
        // constructor must use that id. mCheckboxView keeps the last bound switch for onClick.
        final Switch checkboxView = (Switch) holder.itemView.findViewById(android.R.id.checkbox);
        if (checkboxView != null) {
            // G is cleared before f(isChecked()) runs and is set to mOnCheckedListener only
            // afterwards.
            checkboxView.G = null;
            checkboxView.f(isChecked());

            mCheckboxView = checkboxView;

            checkboxView.G = mOnCheckedListener;
        }

        final View v = holder.itemView;
        final TextView summaryView = (TextView) v.findViewById(android.R.id.summary);
        boolean useDefaultSummary = true;

        if (summaryView != null) {
            final boolean isChecked = isChecked();
            final CharSequence onSummary = getSummaryOn();
            final CharSequence offSummary = getSummaryOff();
            // The on- or off-summary matching the state is used when it is non-empty, then the
            // generic summary, and otherwise the view is hidden. For example, checked with an
            // empty on-summary and summary "Auto" shows "Auto".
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
                final String summary = summaryView.getText().toString();
                final String launcherName = getContext().getResources().getString(R.string.app_name);
                final ImageView exclamation = (ImageView) v.findViewById(R.id.setting_exclamation);
                if (exclamation != null) {
                    // A match gives the theme's secondary text color and hides the icon while
                    // keeping its space; a mismatch turns the summary opaque red and shows the
                    // icon.
                    if (TextUtils.equals(launcherName, summary)) {
                        final TypedValue typedValue = new TypedValue();
                        final int[] attr = new int[] { android.R.attr.textColorSecondary };
                        // A new TypedValue has resourceId 0, so the color resolves from the
                        // context theme; an unresolved color reads as 0.
                        final TypedArray ta = getContext().obtainStyledAttributes(
                                typedValue.resourceId, attr);
                        summaryView.setTextColor(ta.getColor(0, 0));
                        exclamation.setVisibility(View.INVISIBLE);
                        ta.recycle();
                    } else {
                        exclamation.setVisibility(View.VISIBLE);
                        summaryView.setTextColor(0xFFFF0000);
                    }
                }
            } else {
                summaryView.setTextColor(0xFF666666);
            }
        }
    }

    @Override
    public final void onClick() {
        final boolean checked = !isChecked();
        mPreferenceClick = true;
        if (callChangeListener(checked)) {
            // With no Handler the switch is not attached to a window, so the state is committed
            // here and the flag cleared; otherwise the flag stays set for the switch callback.
            mCheckboxView.setChecked(checked);
            if (mCheckboxView.getHandler() == null) {
                setChecked(checked);
                mPreferenceClick = false;
            }
        } else {
            mPreferenceClick = false;
        }
    }
}
