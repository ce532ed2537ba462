/*
 * Presents a list preference whose dialog rows show an icon, a label, a check mark and an optional
 * premium badge, with the chosen entry's icon previewed in the settings row. The constructor reads
 * entries, values, icons, premium flags and an optional tint from styled attributes and decides
 * once whether premium badges apply. showDialog builds a Material dialog backed by the inner
 * adapter; a tap records the row index and marks the click as positive. commitSelection then turns
 * that index into a stored value. setValue keeps mValue, the persisted string and the summary in
 * step.
 */
package launcher.note10.launcher.setting.pref;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.AbsSavedState;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.billing.Security;
import launcher.note10.launcher.setting.SettingsActivity;
import launcher.note10.launcher.util.OsUtil;

import unnamed.DismissListener;
import unnamed.Errors;
import unnamed.MaterialDialogThemeResolver;

public class IconListPreference extends ListPreference {
    private CharSequence[] mEntries;
    private Drawable[] mEntryIcons;
    private CharSequence[] mEntryPrimes;
    private CharSequence[] mEntryValues;
    private String mValue;
    private boolean isEnablePrimes = true;
    private boolean isShowPrime = false;
    private int mClickedDialogEntryIndex;
    private boolean hasIconTinColor;
    private int mIconTinColor;
    private int mWhichButtonClicked;

    public IconListPreference(Context context) {
        this(context, null);
    }

    public IconListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by position in the styleable array: 1 gives labels, 5 gives values,
        // 2 an icon array, 3 premium flags, 0 the badge switch and 6 the tint.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconListPreference, 0, 0);
        mEntries = a.getTextArray(1);
        a.getTextArray(4);
        mEntryValues = a.getTextArray(5);
        TypedValue tv = new TypedValue();
        // The icon attribute points to a typed array resource, so each slot is resolved to its own
        // drawable; a slot with no resource id stays null and its dialog row shows no image.
        if (a.getValue(2, tv)) {
            Resources res = a.getResources();
            TypedArray icons = res.obtainTypedArray(tv.resourceId);
            int len = icons.length();
            mEntryIcons = new Drawable[len];
            for (int i = 0; i < len; i++) {
                int id = icons.getResourceId(i, 0);
                if (id != 0) {
                    mEntryIcons[i] = res.getDrawable(id);
                } else {
                    mEntryIcons[i] = null;
                }
            }
            icons.recycle();
        } else {
            mEntryIcons = null;
        }
        mEntryPrimes = a.getTextArray(3);
        isEnablePrimes = a.getBoolean(0, true);
        if (a.hasValue(6)) {
            hasIconTinColor = true;
            mIconTinColor = a.getColor(6, Color.WHITE);
        } else {
            hasIconTinColor = false;
        }
        isShowPrime = false;
        // isShowPrime becomes true only for a non-premium user when at least one flag equals
        // "isPrime"; it is computed once here and is not re-evaluated if the user's status changes
        // later.
        if (!OsUtil.isPrimeUser(getContext()) && mEntryPrimes != null) {
            for (int i = 0; i < mEntryPrimes.length; i++) {
                if (mEntryPrimes[i] != null && mEntryPrimes[i].equals("isPrime")) {
                    isShowPrime = true;
                    break;
                }
            }
        }
        a.recycle();
        float scale = getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * Applies the dialog choice only when the last click was marked positive, which only the row
     * click listener does; showDialog resets it to negative, so a dialog closed without a tap
     * changes nothing. The change listener can veto the value before it is stored.
     */
    public static void commitSelection(IconListPreference preference) {
        if (preference.mWhichButtonClicked == DialogInterface.BUTTON_POSITIVE) {
            int value = preference.mClickedDialogEntryIndex;
            if (preference.mEntryValues != null && preference.callChangeListener(preference.mEntryValues[value].toString())) {
                preference.setValue(preference.mEntryValues[value].toString());
            }
        }
    }

    @Override
    public final int findIndexOfValue(String value) {
        if (value != null && mEntryValues != null) {
            for (int i = mEntryValues.length - 1; i >= 0; i--) {
                if (mEntryValues[i].equals(value)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public final CharSequence[] getEntries() {
        return mEntries;
    }

    @Override
    public final CharSequence getEntry() {
        // Returns null both when mValue matches no entry and when there are no labels.
        int index = findIndexOfValue(mValue);
        return index >= 0 && mEntries != null ? mEntries[index] : null;
    }

    @Override
    public final CharSequence[] getEntryValues() {
        return mEntryValues;
    }

    @Override
    public final String getValue() {
        return mValue;
    }

    View mView;

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        mView = holder.itemView;
        if (mView == null) {
            return;
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (hasIconTinColor) {
            imageView.setColorFilter(mIconTinColor);
        }
        int preferredWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.icon_list_preference_preview_width);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(preferredWidth, preferredWidth);
        LinearLayout layout = mView.findViewById(android.R.id.widget_frame);
        if (layout == null) {
            return;
        }
        layout.setVisibility(View.VISIBLE);
        // The right padding is zeroed so the preview sits flush against the row's end edge.
        layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop(), 0, layout.getPaddingBottom());
        int count = layout.getChildCount();
        if (count > 0) {
            layout.removeViews(0, count);
        }
        layout.addView(imageView, params);
        layout.setMinimumWidth(0);
        String curValue;
        int clickedDialogEntryIndex;
        // The preview index comes from the stored preference rather than mValue; an unknown or
        // missing key gives -1, and the bounds check then leaves the image empty.
        curValue = getSharedPreferences().getString(getKey(), null);
        clickedDialogEntryIndex = findIndexOfValue(curValue);
        if (mEntryIcons != null && mEntryIcons.length > clickedDialogEntryIndex && clickedDialogEntryIndex >= 0) {
            imageView.setImageDrawable(mEntryIcons[clickedDialogEntryIndex]);
        }
    }

    @Override
    public final Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // An exact class match is used, so only this class's SavedState is unpacked; any other
        // state goes straight to the superclass.
        if (!state.getClass().equals(SavedState.class)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setValue(savedState.value);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // A persistent preference can reload its value from storage, so only the superclass state
        // is saved; otherwise mValue travels in SavedState.
        if (isPersistent()) {
            return superState;
        }
        final SavedState myState = new SavedState((AbsSavedState) superState);
        myState.value = mValue;
        return myState;
    }

    @Override
    public final void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // When not restoring, the default must be a String, as onGetDefaultValue supplies from the
        // XML attribute.
        setValue(restorePersistedValue ? getPersistedString(mValue) : (String) defaultValue);
    }

    @Override
    public final void setValue(String str) {
        // The value is stored and persisted even when it matches no entry; in that case the
        // summary is left as it was.
        mValue = str;
        persistString(str);
        int index = findIndexOfValue(mValue);
        if (index >= 0) {
            setSummary(mEntries[index]);
        }
    }

    public final void showDialog(Bundle state) {
        if (mEntries == null || mEntryValues == null) {
            Errors.report("ListPreference requires an entries array and an entryValues array.");
        } else {
            // Starts as negative so that a dismissal without a row tap is not treated as a
            // selection.
            mWhichButtonClicked = DialogInterface.BUTTON_NEGATIVE;
            final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
                    getContext(), MaterialDialogThemeResolver.resolveDialogTheme(getContext())
            );
            // Seeds the checked row from the current value; -1 means no row shows a check.
            mClickedDialogEntryIndex = findIndexOfValue(mValue);

            builder.setAdapter(new IconListPreferenceAdapter(builder), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    // Premium-flagged rows are gated only while isShowPrime is set. In
                    // SettingsActivity the tap goes through only when Security.showPrimeDialog
                    // returns true; in Launcher the tap is ignored and the dialog stays open; any
                    // other context lets it through.
                    if (showPrimeOf(IconListPreference.this)
                            && primesOf(IconListPreference.this) != null
                            && primesOf(IconListPreference.this)[which] != null
                            && primesOf(IconListPreference.this)[which].equals("isPrime")
                    ) {
                        Context context = getContext();
                        if (context instanceof SettingsActivity) {
                            if (!Security.showPrimeDialog((Activity) context)) {
                                return;
                            }
                        } else if (context instanceof Launcher) {
                            return;
                        }
                    }
                    // Recording the index before flagging the click positive keeps both fields
                    // consistent for commitSelection.
                    setClickedIndexOf(IconListPreference.this, which);
                    resetClickState(IconListPreference.this);
                    dialog.dismiss();
                }
            });

            builder.setTitle(getDialogTitle()).setMessage(getDialogMessage()).setOnDismissListener(new DismissListener(this, 1));

            Drawable drawable = builder.getBackground();
            // The corner radius can only be set when the builder's background is a
            // MaterialShapeDrawable; other backgrounds keep their own shape.
            if (drawable instanceof MaterialShapeDrawable) {
                float radius = getContext().getResources().getDimension(R.dimen.round_corner_20);
                ((MaterialShapeDrawable) drawable).setCornerSize(radius);
            }
            builder.show();
        }
    }

    /**
     * Adapts the labels into dialog rows. Row count comes from the labels array, so the icon and
     * premium arrays must be at least as long as the labels.
     */
    class IconListPreferenceAdapter extends BaseAdapter
    {
        private final MaterialAlertDialogBuilder builder;

        IconListPreferenceAdapter(MaterialAlertDialogBuilder builder)
        {
            this.builder = builder;
        }

        @Override
        public int getCount()
        {
            return entriesOf(IconListPreference.this).length;
        }

        @Override
        public Object getItem(int position)
        {
            return entriesOf(IconListPreference.this)[position];
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View row = convertView;

            // A recycled row is reused as-is and only its contents are reset below, which is why
            // every branch sets a visibility or drawable explicitly.
            if (row == null)
            {
                LayoutInflater inflater = LayoutInflater.from(builder.getContext());
                row = inflater.inflate(R.layout.icon_choose_preference, parent, false);
            }
            ImageView icon = (ImageView) row.findViewById(R.id.iconId);
            TextView title = (TextView) row.findViewById(R.id.titleId);
            CheckedTextView checkBox = (CheckedTextView) row.findViewById(R.id.checkboxId);
            ImageView prime = (ImageView) row.findViewById(R.id.prime);

            // Rows missing the title view are returned untouched.
            if (title != null)
            {
                if (iconsOf(IconListPreference.this) == null) {
                    icon.setVisibility(View.GONE);
                } else if (iconsOf(IconListPreference.this)[position] != null) {
                    icon.setImageDrawable(iconsOf(IconListPreference.this)[position]);
                } else {
                    // An explicit null clears any icon left over from the row's previous position.
                    icon.setImageDrawable(null);
                }
                if (hasTintOf(IconListPreference.this)) {
                    icon.setColorFilter(tintColorOf(IconListPreference.this));
                }
                title.setText(entriesOf(IconListPreference.this)[position]);
                if (showPrimeOf(IconListPreference.this)) {
                    if (primesOf(IconListPreference.this) != null) {
                        if (primesOf(IconListPreference.this)[position] != null
                                && primesOf(IconListPreference.this)[position].equals("isPrime")
                                && enablePrimesOf(IconListPreference.this)
                        ) {
                            // Badge visibility: VISIBLE for a flagged row with badges enabled;
                            // INVISIBLE for other rows while enabled, so their labels still line
                            // up with flagged rows; GONE when badges are disabled or isShowPrime
                            // is false.
                            prime.setVisibility(View.VISIBLE);
                        } else {
                            if (enablePrimesOf(IconListPreference.this)) {
                                prime.setVisibility(View.INVISIBLE);
                            } else {
                                prime.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        prime.setVisibility(View.INVISIBLE);
                    }
                } else {
                    prime.setVisibility(View.GONE);
                }
                // Only the row equal to the recorded index is checked; a tap updates that index
                // just before the dialog closes.
                checkBox.setChecked(clickedIndexOf(IconListPreference.this) == position);
            }

            return row;
        }
    }

    /**
     * These static accessors expose private fields to the adapter and the click listener.
     */
    public static boolean hasTintOf(IconListPreference list)
    {
        return list.hasIconTinColor;
    }

    public static boolean enablePrimesOf(IconListPreference list)
    {
        return list.isEnablePrimes;
    }

    public static boolean showPrimeOf(IconListPreference list)
    {
        return list.isShowPrime;
    }

    public static int clickedIndexOf(IconListPreference list)
    {
        return list.mClickedDialogEntryIndex;
    }

    public static CharSequence[] entriesOf(IconListPreference list)
    {
        return list.mEntries;
    }

    public static Drawable[] iconsOf(IconListPreference list)
    {
        return list.mEntryIcons;
    }

    public static CharSequence[] primesOf(IconListPreference list)
    {
        return list.mEntryPrimes;
    }

    public static int tintColorOf(IconListPreference list)
    {
        return list.mIconTinColor;
    }

    public static void setClickedIndexOf(IconListPreference list, int clickedIndex)
    {
        list.mClickedDialogEntryIndex = clickedIndex;
    }

    // Marks the selection as confirmed so that commitSelection applies it.
    public static void resetClickState(IconListPreference list)
    {
        list.mWhichButtonClicked = DialogInterface.BUTTON_POSITIVE;
    }

    /**
     * Carries mValue across recreation for non-persistent preferences; the string is written after
     * the superclass state and read back in the same order.
     */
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
        String value;

        public SavedState(Parcel source) {
            super(source);
            value = source.readString();
        }

        public SavedState(AbsSavedState superState) {
            super(superState);
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(value);
        }
    }
}
