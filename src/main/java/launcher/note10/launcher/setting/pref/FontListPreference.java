/*
 * Shows a font picker dialog and stores the chosen font as a single semicolon-separated preference
 * string. showDialog builds the entry list from the system families plus every font row in the
 * UserFontsTable database, starts a background task that resolves each entry's Typeface into
 * mTypeInfoList, and shows a cached dialog whose RecyclerView binds one row per entry. Tapping a
 * row sets positiveResult and the clicked index, then dismisses the dialog; the dismiss listener
 * turns that entry into its save string and passes it to setValue. Both lists are rebuilt on the
 * next showDialog only after resetArrayList, or while they are still empty.
 */
package launcher.note10.launcher.setting.pref;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.DialogPreference;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.ArrayList;
import java.util.List;

import launcher.note10.launcher.R;
import launcher.note10.launcher.fontdata.FontDBHelper;
import launcher.note10.launcher.fontdata.SelfFontBean;
import launcher.note10.launcher.fontdata.UserFonts;

import pl.droidsonroids.gif.i;

import unnamed.Errors;
import unnamed.MaterialDialogThemeResolver;
import unnamed.ScreenMetrics;

/**
 * Implements OnClickListener so the bound rows can send their taps to onClick, which reads the row
 * position from the view tag.
 */
public class FontListPreference extends DialogPreference implements View.OnClickListener {

    private final Context mContext;
    private ArrayList<SelfFontBean> mArrayList;
    /**
     * Holds one TypeInfo or null per entry, at the same index as mArrayList, so the adapter can
     * style a row without resolving its typeface again.
     */
    private ArrayList mTypeInfoList;
    private String mValue;
    /**
     * Set by resetArrayList; makes the next showDialog rebuild both lists even when they are
     * already filled.
     */
    private boolean isReset = false;
    /**
     * True only after a row tap during the current showing; showDialog clears it before each show,
     * so dismissing the dialog any other way saves nothing.
     */
    private boolean positiveResult = false;
    /**
     * Built once on the first showDialog and reused on later calls.
     */
    private AlertDialog dialog;

    /**
     * Position of the checked row; -1 when the current value matches no entry.
     */
    private int mClickedDialogEntryIndex;

    public FontListPreference(Context context) {
        this(context, null);
    }

    public FontListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        SharedPreferences mSharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // 默认的值是一个长度为5的分号分隔的string
        String value = mSharedPref.getString("pref_theme_select_font",
                "DEFAULT;NORMAL;system;null;null;");
        // With no stored string the summary is left unset.
        if (value == null || value.isEmpty()) {
            return;
        }

        String[] split = value.split(";");
        // Example: the default "DEFAULT;NORMAL;system;null;null;" splits into five parts, since
        // the trailing empty part is dropped, so the summary becomes "DEFAULT NORMAL".
        if (split != null && split.length >= 5) {
            StringBuffer sb = new StringBuffer();
            if (split[0] != null) {
                sb.append(split[0]);
            }
            if (split[1] != null) {
                sb.append(" ").append(split[1]);
            }
            setSummary(sb.toString());
        }
    }

    /**
     * These static accessors give the anonymous adapter, task and listener below a way to read and
     * write the private state.
     */
    public static RecyclerView.Adapter getAdapter(FontListPreference preference) {
        return preference.mAdapter;
    }

    public static ArrayList<SelfFontBean> getFontBeans(FontListPreference preference) {
        return preference.mArrayList;
    }

    public static int getClickedIndex(FontListPreference preference) {
        return preference.mClickedDialogEntryIndex;
    }

    public static List getTypeInfoList(FontListPreference preference) {
        return preference.mTypeInfoList;
    }

    public static boolean isPositiveResult(FontListPreference preference) {
        return preference.positiveResult;
    }

    public static void setTypeInfoList(FontListPreference preference, ArrayList typeInfoList) {
        preference.mTypeInfoList = typeInfoList;
    }

    /**
     * Binds one row per entry in mArrayList, showing its display text in that entry's own font,
     * with a check mark on the clicked index.
     */
    private final RecyclerView.Adapter<ViewHolder> mAdapter = new RecyclerView.Adapter<ViewHolder>() {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.icon_choose_preference, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.textTitle = view.findViewById(R.id.titleId);
            viewHolder.icon = view.findViewById(R.id.iconId);
            viewHolder.checkBox = view.findViewById(R.id.checkboxId);
            return viewHolder;
        }

        @Override
        public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ViewHolder holder1 = holder;
            String mShowStr = getFontBeans(FontListPreference.this).get(position).mShowStr;
            holder1.textTitle.setText(mShowStr);

            holder1.icon.setVisibility(View.GONE);

            // Uses the precomputed typeface cache only once the background task has filled it.
            if (getTypeInfoList(FontListPreference.this) != null
                    && !getTypeInfoList(FontListPreference.this).isEmpty()
                    && getTypeInfoList(FontListPreference.this).size() != 0) {
                try {
                    // A null slot means the typeface did not resolve in the background, so it is
                    // tried again here; an exception, such as a position past the end of the
                    // cache, takes the same fallback.
                    TypeInfo typeInfo = (TypeInfo) getTypeInfoList(FontListPreference.this).get(position);
                    if (typeInfo == null) {
                        setTextTypefaceSecondMethod(holder1.textTitle, position);
                    } else {
                        Typeface typeface = TypeInfo.getTypeface(typeInfo);
                        int typefaceStyle = TypeInfo.getTypefaceStyle(typeInfo);
                        holder1.textTitle.setTypeface(typeface, typefaceStyle);
                    }
                } catch (Exception e) {
                    setTextTypefaceSecondMethod(holder1.textTitle, position);
                }
            } else {
                setTextTypefaceSecondMethod(holder1.textTitle, position);
            }

            // The position tag is what onClick reads to know which entry was chosen.
            holder1.checkBox.setChecked(getClickedIndex(FontListPreference.this) == position);
            holder1.itemView.setOnClickListener(FontListPreference.this);
            holder1.itemView.setTag(position);
        }

        // Resolves the typeface on the calling thread from the entry's fields; when it resolves to
        // null the row keeps its current typeface.
        private void setTextTypefaceSecondMethod(TextView textTitle, int position) {
            Typeface typeFaceFromSelect = UserFonts.getTypefaceFromSelect(FontListPreference.this.getContext(),
                    getFontBeans(FontListPreference.this).get(position).mFontName,
                    getFontBeans(FontListPreference.this).get(position).mStyle,
                    getFontBeans(FontListPreference.this).get(position).mPackageName,
                    getFontBeans(FontListPreference.this).get(position).mPackagePath,
                    getFontBeans(FontListPreference.this).get(position).mFontPath,
                    null);
            if (typeFaceFromSelect != null) {
                int fontStyleInte = UserFonts.getFontStyleInte(getFontBeans(FontListPreference.this).get(position).mStyle);
                textTitle.setTypeface(typeFaceFromSelect, fontStyleInte);
            }
        }

        @Override
        public final int getItemCount() {
            return getFontBeans(FontListPreference.this).size();
        }
    };

    /**
     * Rebuilds the entry list and the typeface cache when needed, then shows the dialog, creating
     * it on the first call.
     */
    public final void showDialog(Bundle state) {
        if (isReset || mArrayList == null || mArrayList.isEmpty()) {
            UserFonts.GetInstance();
            ArrayList<SelfFontBean> fontBeans = new ArrayList<>();

            // Each row is {appName, pkgName}; the list stays null when the database cannot be
            // opened, and then no entries are built.
            String[][] fontApps = null;
            SQLiteOpenHelper helper = new FontDBHelper(mContext);
            SQLiteDatabase db = null;
            try {
                db = helper.getWritableDatabase();
            } catch (SQLiteException e) {
                helper.close();
            }
            if (db != null) {
                // Grouped by appName, so each font app yields one row.
                Cursor cursor = db.query("UserFontsTable", new String[]{"appName", "pkgName"}, null, null,
                        "appName", null, null);
                if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    int appNameIndex = cursor.getColumnIndex("appName");
                    int pkgNameIndex = cursor.getColumnIndex("pkgName");
                    // 第0行留给系统字体
                    fontApps = new String[cursor.getCount() + 1][2];
                    int row = 1;
                    do {
                        fontApps[row][0] = cursor.getString(appNameIndex);
                        fontApps[row][1] = cursor.getString(pkgNameIndex);
                        row++;
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
                helper.close();
                // Even with no user fonts there is a single row, for the system fonts.
                if (fontApps == null) {
                    fontApps = new String[1][2];
                }
                fontApps[0][0] = "system";
            }

            if (fontApps != null && fontApps.length > 0) {
                String[] styles = {"NORMAL", "BOLD", "ITALIC", "BOLD_ITALIC"};
                String[] sansSerifStyles = {"Light", "Condensed", "Thin"};
                for (String[] fontApp : fontApps) {
                    String appName = fontApp[0];
                    String pkgName = fontApp[1];
                    // Rows left without an app name, such as rows a group query returned as null,
                    // add no entries.
                    if (appName == null) {
                        continue;
                    }

                    String[][] fonts = null;
                    // The system row lists four family names with no path, so each of them gets a
                    // null font path.
                    if (appName.equals("system")) {
                        fonts = new String[4][2];
                        fonts[0][0] = "DEFAULT";
                        fonts[1][0] = "MONOSPACE";
                        fonts[2][0] = "SERIF";
                        fonts[3][0] = "SANS_SERIF";
                    } else {
                        SQLiteOpenHelper fontHelper = new FontDBHelper(mContext);
                        SQLiteDatabase fontDb = null;
                        try {
                            fontDb = fontHelper.getWritableDatabase();
                        } catch (SQLiteException e) {
                            fontHelper.close();
                        }
                        if (fontDb != null) {
                            // Fetches every font name and path stored for this app.
                            Cursor cursor = fontDb.query("UserFontsTable", new String[]{"FontName", "path"},
                                    "appName=?", new String[]{appName}, null, null, null);
                            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                                int fontNameIndex = cursor.getColumnIndex("FontName");
                                int pathIndex = cursor.getColumnIndex("path");
                                fonts = new String[cursor.getCount()][2];
                                int row = 0;
                                do {
                                    fonts[row][0] = cursor.getString(fontNameIndex);
                                    fonts[row][1] = cursor.getString(pathIndex);
                                    row++;
                                } while (cursor.moveToNext());
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                            fontHelper.close();
                        }
                    }

                    // Each font gets four style entries, and SANS_SERIF gets three more; the
                    // system row alone therefore gives 4 × 4 + 3 = 19 entries, and an app with two
                    // fonts adds 8.
                    if (fonts != null && fonts.length > 0) {
                        for (String[] font : fonts) {
                            String fontName = font[0];
                            String fontPath = font[1];
                            for (String style : styles) {
                                fontBeans.add(new SelfFontBean(pkgName, appName, fontPath, fontName, style));
                            }
                            if (fontName.equals("SANS_SERIF")) {
                                for (String style : sansSerifStyles) {
                                    fontBeans.add(new SelfFontBean(pkgName, appName, fontPath, fontName, style));
                                }
                            }
                        }
                    }
                }
            }
            // Replaced even when empty, for example when the database could not be opened.
            mArrayList = fontBeans;
        }
        // Resolving every typeface can be slow, so it runs off the UI thread; until it finishes,
        // rows resolve their fonts one by one in onBindViewHolder.
        if (isReset || mTypeInfoList == null || mTypeInfoList.isEmpty() || mTypeInfoList.size() == 0) {
            new AsyncTask() {
                @Override
                protected Object doInBackground(Object[] objects) {
                    ArrayList<SelfFontBean> fontBeans = getFontBeans(FontListPreference.this);
                    if (fontBeans == null || fontBeans.isEmpty()) {
                        return null;
                    }

                    ArrayList fontTypeInfoList = new ArrayList();
                    // Adds exactly one slot per entry, so cache indexes line up with adapter
                    // positions.
                    for (int i = 0; i < fontBeans.size(); i++) {
                        Typeface typeFaceFromSelect = UserFonts.getTypefaceFromSelect(FontListPreference.this.getContext(),
                                fontBeans.get(i).mFontName,
                                fontBeans.get(i).mStyle,
                                fontBeans.get(i).mPackageName,
                                fontBeans.get(i).mPackagePath,
                                fontBeans.get(i).mFontPath,
                                null);
                        // Every entry gets a cache slot; it holds null when the typeface does not resolve.
                        if (typeFaceFromSelect != null) {
                            int fontStyleInte = UserFonts.getFontStyleInte(fontBeans.get(i).mStyle);
                            TypeInfo typeInfo = new TypeInfo(typeFaceFromSelect, fontStyleInte);
                            fontTypeInfoList.add(typeInfo);
                        } else {
                            fontTypeInfoList.add(null);
                        }
                    }

                    return fontTypeInfoList;
                }

                @Override
                protected void onPostExecute(Object o) {
                    // A null result, meaning no entries, keeps the existing cache; the adapter is
                    // redrawn in either case to pick up the new typefaces.
                    if (o != null) {
                        setTypeInfoList(FontListPreference.this, (ArrayList) o);
                    }
                    if (getAdapter(FontListPreference.this) != null) {
                        getAdapter(FontListPreference.this).notifyDataSetChanged();
                    }
                    super.onPostExecute(o);
                }
            }.execute();
        }

        // Cleared once both rebuilds have started, so later shows reuse the lists.
        isReset = false;

        // With no entries, Errors.fail is called and no dialog is shown.
        if (ScreenMetrics.isEmpty(mArrayList)) {
            Errors.fail("ListPreference requires an entries array and an entryValues array.");
            return;
        }

        if (null == dialog) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(),
                    MaterialDialogThemeResolver.resolveDialogTheme(getContext()));

            // The checked row is taken from the current value only when the dialog is first built;
            // after that it follows onClick.
            mClickedDialogEntryIndex = getValueIndex();

            RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_recyclerview, null);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(mAdapter);

            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Saves only after a row tap and only when a valid index and a loaded list
                    // exist.
                    if (isPositiveResult(FontListPreference.this) && getClickedIndex(FontListPreference.this) >= 0
                            && getFontBeans(FontListPreference.this) != null
                            && !getFontBeans(FontListPreference.this).isEmpty()
                            && getFontBeans(FontListPreference.this).size() != 0) {
                        String value = getFontBeans(FontListPreference.this).get(getClickedIndex(FontListPreference.this)).getSavePrefStr();
                        // callChangeListener lets a listener veto the change before it is stored.
                        if (callChangeListener(value) && (value != null)) {
                            setValue(value);
                        }
                    }
                }
            });

            builder.setTitle(getDialogTitle())
                    .setMessage(getDialogMessage())
                    .setView(recyclerView);

            // 控制dialog的圆角大小
            Drawable background = builder.getBackground();
            if (background instanceof MaterialShapeDrawable) {
                // Converts 20 dp to pixels; at a density of 2.75 that is 55 px.
                float cornerSize = 20 * Resources.getSystem().getDisplayMetrics().density;
                ((MaterialShapeDrawable) background).setCornerSize((int) cornerSize);
            }

            dialog = builder.create();
        }

        // Reset so that a close without a tap does not save again the choice from an earlier
        // showing.
        positiveResult = false;
        dialog.show();
    }

    @Override
    public final void onClick(final View v) {
        final Object tag = v.getTag();
        if (tag instanceof Integer) {
            positiveResult = true;
            // The tag holds the adapter position set in onBindViewHolder; dismissing the dialog
            // runs the listener that saves it.
            mClickedDialogEntryIndex = (int) tag;
            dialog.dismiss();
        }
    }

    /**
     * Matches the stored value against each entry's save string, searching from the end, so the
     * last matching entry wins; returns -1 when there is no value, no list or no match.
     */
    private int getValueIndex() {
        if (mValue == null || mArrayList == null || mArrayList.isEmpty() || mArrayList.size() == 0) {
            return -1;
        }

        for (int i = mArrayList.size() - 1; i >= 0; i--) {
            String savePrefStr = mArrayList.get(i).getSavePrefStr();
            if (savePrefStr.equals(mValue)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    /**
     * Only sets a flag; the lists are rebuilt on the next showDialog.
     */
    public final void resetArrayList() {
        isReset = true;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        super.onSaveInstanceState();
        // A persistent preference can reload its value from storage, so only a non-persistent one
        // saves its value into the state.
        if (isPersistent()) {
            return AbsSavedState.EMPTY_STATE;
        } else {
            final SavedState myState = new SavedState();
            myState.value = mValue;
            return myState;
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Any state that is not a SavedState goes to the superclass unchanged.
        if (!state.getClass().equals(SavedState.class)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState myState = (SavedState) state;
        super.onRestoreInstanceState(myState.getSuperState());
        setValue(myState.value);
    }

    @Override
    public final void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // When restoring, the stored string is read with the current mValue as the fallback.
        setValue(restorePersistedValue ? getPersistedString(mValue) : (String) defaultValue);
    }

    /**
     * Stores the value in mValue, persists it, and also passes it to i.putString under the same
     * key the constructor reads.
     */
    public final void setValue(String value) {
        mValue = value;
        persistString(value);

        i.putString(getContext(), "pref_theme_select_font", value);

        int valueIndex = getValueIndex();

        // Before the entry list is first built no entry can match, so the summary keeps the text
        // set in the constructor.
        if (valueIndex < 0) {
            return;
        }

        String showStr;
        if (mArrayList == null || mArrayList.isEmpty() || mArrayList.size() == 0) {
            showStr = null;
        } else {
            showStr = mArrayList.get(valueIndex).mShowStr;
        }

        setSummary(showStr);
    }

    /**
     * Carries the current value across recreation for a non-persistent preference.
     */
    public static class SavedState extends BaseSavedState {
        String value;

        public SavedState() {
            super(EMPTY_STATE);
        }

        /**
         * Reads the superclass fields first, then the value, in the same order writeToParcel
         * writes them.
         */
        public SavedState(Parcel source) {
            super(source);
            value = source.readString();
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(value);
        }
    }
}
