/*
 * Stores an integer percentage chosen with a seek bar inside a Material dialog. The bound dialog
 * view shows the current value as text and on the bar; dragging updates the text live, and
 * releasing the thumb stores the value. setValue is the single place where the value is persisted
 * and listeners are told of a change. For non-persistent use, progress and max survive recreation
 * through SavedState.
 */
package launcher.note10.launcher.setting.pref;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.Preference;

import com.extra.preferencelib.preferences.MaterialDialogMDPreference;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import launcher.note10.launcher.R;

import unnamed.MathUtils;

public class SeekBarDialogPreference extends MaterialDialogMDPreference {
    private int mMax;
    private SeekBar mSeekBar;
    private TextView mTextView;
    private int mValue;

    public SeekBarDialogPreference(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.dialogPreferenceStyle);
    }

    public SeekBarDialogPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The max defaults to 100 and is carried through save and restore alongside the progress.
        mMax = 100;
        mPositiveText = null;
        mNegativeText = null;
    }

    @Override
    public final void onBindDialogView(View view) {
        super.onBindDialogView(view);
        mSeekBar = (SeekBar) view.findViewById(R.id.darker_overlay_opacity_seekbar);
        mTextView = (TextView) view.findViewById(R.id.darker_overlay_opacity_textview);
        // Both views must be in the dialog layout; otherwise the dialog shows without the bar
        // being wired up.
        if (mSeekBar != null && mTextView != null) {
            mTextView.setText(mValue + "%");
            mSeekBar.setProgress(mValue);
            mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only the label follows the drag; nothing is stored until the user lets go.
                    MathUtils.setValueText(progress, "%", textViewOf(SeekBarDialogPreference.this));
                }

                @Override
                public final void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public final void onStopTrackingTouch(SeekBar seekBar) {
                    // Storing on release writes once per drag instead of on every step of the bar.
                    setValue(seekBar.getProgress());
                }
            });
        }
    }

    public static TextView textViewOf(SeekBarDialogPreference seekBarDialogPreference) {
        return seekBarDialogPreference.mTextView;
    }

    @Override
    public final void onPrepareDialogBuilder(MaterialAlertDialogBuilder builder) {
        // Starts each dialog as if cancelled, before any button is pressed.
        mWhichButtonClicked = DialogInterface.BUTTON_NEGATIVE;
        builder.setTitle(getTitle());
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only this class's own SavedState is unpacked; any other state goes directly to the
        // superclass.
        if (!state.getClass().equals(SavedState.class)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        mValue = savedState.progress;
        mMax = savedState.max;
        // notifyChanged is called so the row redraws with the restored value.
        notifyChanged();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // A persistent preference reloads its value from storage, so only non-persistent values
        // are packed here.
        if (isPersistent()) {
            return superState;
        }
        SavedState savedState = new SavedState((AbsSavedState) superState);
        savedState.progress = mValue;
        savedState.max = mMax;
        return savedState;
    }

    @Override
    public final void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // When not restoring, the default value must be a non-null Integer, or the cast and
        // unboxing fail.
        setValue(restorePersistedValue ? getPersistedInt(mValue) : ((Integer) defaultValue).intValue());
    }

    public final void setValue(int value) {
        // An unchanged value skips persisting and notifying, so setting 40 twice writes only once.
        if (mValue != value) {
            mValue = value;
            persistInt(value);
            notifyChanged();
        }
    }

    public static class SavedState extends Preference.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public final SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public final SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        int max;
        int progress;

        public SavedState(Parcel source) {
            super(source);
            progress = source.readInt();
            max = source.readInt();
        }

        public SavedState(AbsSavedState superState) {
            super(superState);
        }

        /**
         * The write order (progress, then max) must match the read order in the Parcel
         * constructor.
         */
        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(progress);
            dest.writeInt(max);
        }
    }

}
