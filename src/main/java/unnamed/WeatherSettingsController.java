/*
 * Drives the weather settings panel and its city-search panel, acting as click, editor,
 * text-change, checked-change and async-result listener for their views. Typing two or more
 * characters, or pressing search, starts a search task. Its result is parsed into cityLocations
 * and shown through the location adapter. Picking a city stores it on the activity, may adopt its
 * unit, closes both panels and reloads the weather. Opening settings syncs the unit switch and
 * restyles the system bars. Closing settings compares the switch with useCelsius to decide whether
 * to start a background refresh.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.weather.widget.WidgetWeatherActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import launcher.note10.launcher.R;

public final class WeatherSettingsController
        implements View.OnClickListener, TextView.OnEditorActionListener, TextWatcher, AsyncRequestCallback, CompoundButton.OnCheckedChangeListener {

    /**
     * View lookups and weather state go through activity. The separate context reference supplies
     * assets, toasts and the keyboard shown when search opens.
     */
    public final WidgetWeatherActivity activity;
    /**
     * Snapshot taken in showSettings of whether the unit was C; closeSettings compares it with the
     * switch to detect a unit change.
     */
    public boolean useCelsius;
    public final LinearLayout settingsLayout, searchLayout;
    public final CheckedTextView unitSwitch;
    public final EditText searchInput;
    public final WidgetWeatherActivity context;
    public final TextView currentLocationLabel, searchHint;
    public final LocationAdapter locationAdapter;
    /**
     * Search results backing the location adapter; replaced on each successful search and emptied
     * by clearSearch.
     */
    public ArrayList cityLocations;
    /**
     * Looked up lazily when the first search starts, so methods that can run earlier check it for
     * null.
     */
    public ProgressBar progressBar;
    /**
     * The latest search task; each new search cancels the previous one before replacing it.
     */
    public CitySearchTask citySearchTask;

    public WeatherSettingsController(WidgetWeatherActivity activityC, WidgetWeatherActivity activity) {
        this.activity = activityC;
        this.useCelsius = true;
        this.context = activity;
        this.settingsLayout = (LinearLayout) activityC.findViewById(R.id.layout_setting);
        this.settingsLayout.findViewById(R.id.setting_action_back).setOnClickListener(this);
        CheckedTextView switchView = (CheckedTextView) this.settingsLayout.findViewById(R.id.settting_action_swtich_unit);
        this.unitSwitch = switchView;
        // The switch gets its own handler, since onClick below has no branch for its id.
        switchView.setOnClickListener(new ClickActionHandler(this, 15));
        this.currentLocationLabel = (TextView) this.settingsLayout.findViewById(R.id.setting_label_currentL);
        ((LinearLayout) this.settingsLayout.findViewById(R.id.setting_layout_action_search)).setOnClickListener(this);
        this.searchLayout = (LinearLayout) activityC.findViewById(R.id.layout_setting_search);
        this.searchLayout.findViewById(R.id.setting_search_action_back).setOnClickListener(this);
        EditText editText = (EditText) this.searchLayout.findViewById(R.id.setting_search_location);
        this.searchInput = editText;
        // Loading the typeface throws when the asset is absent; the failure is swallowed and the
        // input keeps its default typeface.
        try {
            editText.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/HelveticaNeueLTPro-Th.otf"));
        } catch (Exception unused) {
        }
        this.searchInput.setOnEditorActionListener(this);
        this.searchInput.addTextChangedListener(this);
        this.searchLayout.findViewById(R.id.setting_search_action_clear).setOnClickListener(this);
        this.searchHint = (TextView) activityC.findViewById(R.id.search_hint);
        ListView listView = (ListView) this.searchLayout.findViewById(R.id.setting_search_layout_data);
        LocationAdapter locationAdapter = new LocationAdapter(this);
        this.locationAdapter = locationAdapter;
        listView.setAdapter(locationAdapter);
    }

    /**
     * Setting null text fires onTextChanged with an empty sequence, which returns at the length
     * check, so clearing never starts a search.
     */
    public final void clearSearch() {
        this.searchInput.setText((CharSequence) null);
        this.cityLocations.clear();
        this.locationAdapter.notifyDataSetChanged();
        AsyncTask asyncTask = this.citySearchTask;
        if (asyncTask != null) {
            // A task not yet cancelled is cancelled with interruption allowed; an already
            // cancelled one gets cancel(false).
            asyncTask.cancel(!asyncTask.isCancelled());
        }
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    /**
     * Called for failed requests and for a parse failure in asyncRequestSuccess. It stops the
     * spinner and toasts the exception message.
     */
    @Override
    public final void asyncRequestError(Exception e) {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // The window workaround is applied only on API 24 and 25.
        Toast toast = Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_SHORT);
        int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT == Build.VERSION_CODES.N || SDK_INT == Build.VERSION_CODES.N_MR1) {
            CommonUtils.fixToast(toast);
        }
        toast.show();
    }

    @Override
    public final void asyncRequestSuccess(String str, int i) {
        // Only results tagged 104, the code searchCities gives its task, are handled; other
        // request codes are ignored.
        if (i == 104) {
            try {
                this.cityLocations = CacheConfig.parseLocations(str);
            } catch (Exception e) {
                // On a parse failure an empty list replaces the results, so the adapter and the
                // hint check below still have a list; the hint then shows.
                this.cityLocations = new ArrayList(1);
                asyncRequestError(e);
            }
            ProgressBar progressBar = this.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            // The no-results hint shows only for an empty list: zero parsed cities shows it, three
            // hides it.
            this.searchHint.setVisibility(this.cityLocations.size() == 0 ? View.VISIBLE : View.GONE);
            this.locationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void closeSettings() {
        this.settingsLayout.setVisibility(View.GONE);
        this.activity.mainLayout.setBackgroundResource(R.drawable.weather_layout_gradiant_bg);
        // A thread is started only when the switch differs from the snapshot and the activity
        // already has weather data and a city. For example, opened with C and the switch now off,
        // a refresh runs.
        if (this.useCelsius != this.unitSwitch.isChecked() && this.activity.weatherInfo != null && this.activity.currentCity != null) {
            new Thread(new TaskRunnable4(this, 27)).start();
        }
    }

    /**
     * Hides the panel, stops the spinner and any search, and clears input and results. It then
     * hides the keyboard using the panel's window token.
     */
    public final void hideSearch() {
        LinearLayout linearLayout = this.searchLayout;
        linearLayout.setVisibility(View.GONE);
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        AsyncTask asyncTask = this.citySearchTask;
        if (asyncTask != null) {
            asyncTask.cancel(!asyncTask.isCancelled());
        }
        clearSearch();
        ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        WidgetWeatherActivity activity = this.activity;
        // Checked maps to C and unchecked to F, on both the activity field and its preferences
        // editor; this method itself never commits the editor.
        if (z) {
            activity.editor.putString("unit", "C");
            activity.unit = "C";
        } else {
            activity.editor.putString("unit", "F");
            activity.unit = "F";
        }
    }

    @Override
    public final void onClick(View view) {
        // Dispatches on the clicked view's id: settings back, search row, search back, clear, or a
        // location row.
        int id = view.getId();
        WidgetWeatherActivity activity = this.activity;
        if (id == R.id.setting_action_back) {
            ArrayList list = WidgetWeatherActivity.items;
            activity.refreshUi();
            closeSettings();
        } else if (id == R.id.setting_layout_action_search) {
            this.searchLayout.setVisibility(View.VISIBLE);
            EditText editText = this.searchInput;
            // The input is made focusable first because requestFocus fails on a view that can't
            // take focus, and the keyboard needs a focused target.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            ((InputMethodManager) this.context.getSystemService("input_method")).showSoftInput(editText, 1);
        } else if (id == R.id.setting_search_action_back) {
            hideSearch();
        } else if (id == R.id.setting_search_action_clear) {
            clearSearch();
        } else if (id == R.id.setting_search_label_location) {
            // The chosen city comes from the clicked row's tag, not from a list position.
            CityLocation cityLocation = (CityLocation) view.getTag();
            activity.currentCity = cityLocation;
            this.currentLocationLabel.setText(cityLocation.name);
            // Adopt the location's own unit when it specifies one.
            if (TextUtils.equals(activity.currentCity.unit, "C") || TextUtils.equals(activity.currentCity.unit, "F")) {
                activity.unit = activity.currentCity.unit;
                // Unlike onCheckedChanged, this path commits the unit to preferences at once.
                activity.editor.putString("unit", activity.unit).commit();
            }
            // Order: close both panels, show loading, request weather for the new city, then
            // refresh the display.
            hideSearch();
            closeSettings();
            activity.showLoading();
            activity.loadWeather(activity.currentCity, activity);
            activity.refreshUi();
        }
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Action id 3 is the IME search action. Any other action is ignored, and false is returned
        // either way so default handling continues.
        if (i != 3) {
            return false;
        }
        if (this.progressBar == null) {
            this.progressBar = (ProgressBar) this.activity.findViewById(R.id.setting_search_finding);
        }
        this.progressBar.setVisibility(View.VISIBLE);
        // The query keeps only word characters and spaces, then encodes spaces, e.g. "New York,
        // NY" becomes "New%20York%20NY".
        searchCities("https://weather-api.example/weather/CityNameApi.php?q=" + textView.getText().toString().replaceAll("[^\\w ]+", "").replaceAll(" ", "%20"));
        return false;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Zero or one character starts nothing. From two on, every change starts a search, each
        // cancelling the one before.
        if (charSequence.length() <= 1) {
            return;
        }
        if (this.progressBar == null) {
            this.progressBar = (ProgressBar) this.activity.findViewById(R.id.setting_search_finding);
        }
        this.progressBar.setVisibility(View.VISIBLE);
        searchCities("https://weather-api.example/weather/CityNameApi.php?q=" + charSequence.toString().replaceAll("[^\\w ]+", "").replaceAll(" ", "%20"));
    }

    public final void searchCities(String str) {
        WidgetWeatherActivity activity = this.activity;
        // Marks the activity as requesting in mode 1 before the task starts.
        activity.requestMode = 1;
        activity.isRequesting = true;
        AsyncTask asyncTaskEx = this.citySearchTask;
        if (asyncTaskEx != null) {
            asyncTaskEx.cancel(!asyncTaskEx.isCancelled());
        }
        this.citySearchTask = new CitySearchTask();
        CitySearchTask cityQueryTask = this.citySearchTask;
        // The task holds this controller weakly, so a pending search does not keep it reachable.
        cityQueryTask.callbackRef = new WeakReference(this);
        this.citySearchTask.requestCode = 104;
        // The shared thread pool runs the search in parallel instead of queuing it behind serial
        // AsyncTasks.
        this.citySearchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, str);
    }

    public final void showSettings() {
        this.settingsLayout.setVisibility(View.VISIBLE);
        // A value of -1 is opaque white as an ARGB colour.
        this.activity.mainLayout.setBackgroundColor(-1);
        boolean equals = this.activity.unit.equals("C");
        this.useCelsius = equals;
        this.unitSwitch.setChecked(equals);
        WidgetWeatherActivity activity = this.activity;
        Window window = activity.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        Window window2 = activity.getWindow();
        Resources resources = activity.getResources();
        // Work out whether the device shows a navigation bar.
        int identifier = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // The framework resource gives the default; without it the device is treated as having no
        // navigation bar.
        boolean z = identifier > 0 ? resources.getBoolean(identifier) : false;
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            // The qemu.hw.mainkeys property overrides that default: "1" means no bar, "0" means a
            // bar, anything else keeps the resource value. Reflection failures are ignored.
            String str = (String) systemPropertiesClass.getMethod("get", String.class).invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(str)) {
                z = false;
            } else if ("0".equals(str)) {
                z = true;
            }
        } catch (Throwable unused) {
        }
        boolean z2 = z;
        boolean isFullScreenGestureIsOpen = false;
        // For one device brand, a tall-screen check runs once and is cached on the activity.
        if (TextUtils.equals("Xiaomi", Build.BRAND)) {
            if (activity.fullScreenChecked) {
                isFullScreenGestureIsOpen = activity.isFullScreen;
            } else {
                activity.fullScreenChecked = true;
                activity.isFullScreen = false;
                WindowManager windowManager = (WindowManager) activity.getSystemService("window");
                if (windowManager != null) {
                    Display defaultDisplay = windowManager.getDefaultDisplay();
                    Point point = new Point();
                    defaultDisplay.getRealSize(point);
                    float f = (float) point.x;
                    float f2 = (float) point.y;
                    float highPixel = f < f2 ? f2 : f;
                    if (f >= f2) {
                        f = f2;
                    }
                    // A long side at least 1.97 times the short side counts as full screen, e.g.
                    // 2340 by 1080 gives about 2.17.
                    if (highPixel / f >= 1.97f) {
                        activity.isFullScreen = true;
                    }
                }
                isFullScreenGestureIsOpen = activity.isFullScreen;
            }
            if (isFullScreenGestureIsOpen) {
                // When full screen is detected, the global setting decides: 0 gives a navigation
                // bar, any other value gives none.
                if (Settings.Global.getInt(activity.getContentResolver(), "force_fsg_nav_bar", 0) == 0) {
                    isFullScreenGestureIsOpen = true;
                } else {
                    isFullScreenGestureIsOpen = false;
                }
                z2 = isFullScreenGestureIsOpen;
            }
        }
        // With a navigation bar both bars get the status colour; without one only the status bar
        // is coloured.
        if (z2) {
            // Drawing the system bar backgrounds is needed for the bar colours to apply.
            window2.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window2.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window2.setStatusBarColor(activity.getResources().getColor(R.color.status_back_color));
            window2.setNavigationBarColor(activity.getResources().getColor(R.color.status_back_color));
        } else {
            window2.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window2.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window2.setStatusBarColor(activity.getResources().getColor(R.color.status_back_color));
        }
        // The system UI flags are used only when both helper attempts return false and the API is
        // 23 or above.
        if (!WindowUtils.trySetLightStatusBar(activity.getWindow(), true) && !WindowUtils.trySetLightStatusBarAlt(activity.getWindow(), true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Requests dark status-bar icons and lets the layout extend under the status bar.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
