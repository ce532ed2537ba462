/*
 * Sidebar weather card that inflates its layout, binds the location, temperature, range, state and
 * six hourly slots, and fills them from the city stored for the saved location id. init$2 builds
 * the views and the slot list, registers with WidgetWeatherActivity and does a first fill.
 * onUpdated reloads the saved city and passes it to updateWeather, which either blanks every field
 * or writes the current values plus estimated temperatures for the next six hours. onMeasure sizes
 * the inner container to this view and, on its first pass only, shrinks each text group until its
 * line height fits a fixed share of the widget height, using the heights cached by
 * calculTextHeight.
 */
package launcher.note10.launcher.slidingmenu.custom;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.weather.widget.WidgetWeatherActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import launcher.note10.launcher.CellLayout;
import launcher.note10.launcher.R;
import launcher.note10.launcher.widget.custom.OSBasicWidget;

import unnamed.CityLocation;
import unnamed.MathUtils;
import unnamed.WeatherListener;

public final class SidebarOS14Weather extends OSBasicWidget implements WeatherListener {
    ImageView mLocationIV;
    TextView mLocationTV;
    TextView mTemperanceRangeTV;
    TextView mTemperanceTV;
    ImageView mUnknownIv;
    /**
     * True while the stored unit is Celsius; a switch between units clears dailyTempMap in
     * updateWeather.
     */
    boolean mUseUnitC;
    ViewGroup mWeatherContainer;
    /**
     * Six hourly slots in display order; updateWeather gives each one the next consecutive hour,
     * starting at the current hour.
     */
    ArrayList<SidebarOS14Weather$WeatherDailyBean> mWeatherDailyBeans;
    ImageView mWeatherIcon;
    TextView mWeatherStateTV;
    /**
     * Maps hour of day (0-23) to an estimated temperature. Entries are rebuilt on every update from
     * the current high and low.
     */
    HashMap<Integer, Integer> dailyTempMap;
    /**
     * Set on the first onMeasure, so text-size fitting runs once per instance and later size
     * changes keep the first fitted sizes.
     */
    private boolean textSizeAdjust;
    int mLayoutId = R.layout.weather_ios_widget_layout_4x2;

    /**
     * Scratch paint reused by calculTextHeight; only its text size is changed.
     */
    private final TextPaint tempPaint = new TextPaint();

    /**
     * Cache from sp size to pixel line height, filled by calculTextHeight.
     */
    private final HashMap<Integer, Integer> textSizeHeightMap = new HashMap<>();

    /**
     * Static, so it holds the last fitted big-temperature size in sp from whichever instance
     * measured last.
     */
    public static float maxSideBarTextSize;

    public SidebarOS14Weather(Context context) {
        super(context);
    }

    /**
     * The slot list and dailyTempMap must exist before onUpdated(null) runs, or the first fill
     * would find no slots.
     */
    @Override
    public final void init$2() {
        super.init$2();
        mLayoutId = R.layout.weather_ios_widget_layout_4x2;
        this.mWeatherDailyBeans = new ArrayList<>();
        this.dailyTempMap = new HashMap<>();
        // Attaching to mWidgetContainer is what lets the findViewById calls below reach the
        // inflated children.
        LayoutInflater.from(getContext()).inflate(this.mLayoutId, this.mWidgetContainer, true);
        this.mWidgetContainer.setStartColor(getResources().getColor(R.color.sidebar_os_weather_bg_start));
        this.mWidgetContainer.setEndColor(getResources().getColor(R.color.sidebar_os_weather_bg_end));
        this.mLocationTV = (TextView) findViewById(R.id.weather_location);
        this.mTemperanceTV = (TextView) findViewById(R.id.temperature);
        this.mTemperanceRangeTV = (TextView) findViewById(R.id.temperature_range);
        this.mWeatherStateTV = (TextView) findViewById(R.id.weather_state);
        this.mWeatherIcon = (ImageView) findViewById(R.id.weather_icon);
        this.mWeatherContainer = (ViewGroup) findViewById(R.id.weather_container);
        this.mLocationIV = (ImageView) findViewById(R.id.weather_location_iv);
        this.mUnknownIv = (ImageView) findViewById(R.id.weather_unknow);
        this.mWidgetContainer.setOnClickListener(new SidebarOS14Weather$1(this, 0));
        WidgetWeatherActivity.addListener(this);
        this.mWeatherDailyBeans.add(new SidebarOS14Weather$WeatherDailyBean((TextView) findViewById(R.id.daily_hour1_tv), (ImageView) findViewById(R.id.daily_hour1_iv), (TextView) findViewById(R.id.daily_hour1_temp)));
        this.mWeatherDailyBeans.add(new SidebarOS14Weather$WeatherDailyBean((TextView) findViewById(R.id.daily_hour2_tv), (ImageView) findViewById(R.id.daily_hour2_iv), (TextView) findViewById(R.id.daily_hour2_temp)));
        this.mWeatherDailyBeans.add(new SidebarOS14Weather$WeatherDailyBean((TextView) findViewById(R.id.daily_hour3_tv), (ImageView) findViewById(R.id.daily_hour3_iv), (TextView) findViewById(R.id.daily_hour3_temp)));
        this.mWeatherDailyBeans.add(new SidebarOS14Weather$WeatherDailyBean((TextView) findViewById(R.id.daily_hour4_tv), (ImageView) findViewById(R.id.daily_hour4_iv), (TextView) findViewById(R.id.daily_hour4_temp)));
        this.mWeatherDailyBeans.add(new SidebarOS14Weather$WeatherDailyBean((TextView) findViewById(R.id.daily_hour5_tv), (ImageView) findViewById(R.id.daily_hour5_iv), (TextView) findViewById(R.id.daily_hour5_temp)));
        this.mWeatherDailyBeans.add(new SidebarOS14Weather$WeatherDailyBean((TextView) findViewById(R.id.daily_hour6_tv), (ImageView) findViewById(R.id.daily_hour6_iv), (TextView) findViewById(R.id.daily_hour6_temp)));
        // The argument is not read; onUpdated looks the city up itself, so the views are filled at
        // once.
        onUpdated(null);
        this.mWidgetTitleView.setVisibility(View.GONE);
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.yahoo_weather);
    }

    /**
     * Measures normally, then forces the container to the measured size. It fits the text sizes
     * once and grows the container and this view when the weather container needs more height.
     */
    @Override
    public final void onMeasure(int i, int i2) {
        int i4;
        super.onMeasure(i, i2);
        int measuredHeight = getMeasuredHeight();
        int measuredWidth = getMeasuredWidth();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.mWidgetContainer.getLayoutParams();
        layoutParams.height = measuredHeight;
        layoutParams.width = measuredWidth;
        // The container is forced to exactly this view's measured size.
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        int makeMeasureSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
        int makeMeasureSpec2 = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
        this.mWidgetContainer.measure(makeMeasureSpec, makeMeasureSpec2);
        ViewGroup.LayoutParams innerContentLP = this.mWidgetContainer.getLayoutParams();
        ViewGroup.LayoutParams lp = this.getLayoutParams();
        // Heights are scaled to a two-row span. For example, 600px over a cellVSpan of 4 gives 600
        // / 4 * 2 = 300. The division is integer and runs first.
        int height = innerContentLP.height;
        if (lp instanceof CellLayout.LayoutParams) {
            int cellVSpan = ((CellLayout.LayoutParams) lp).cellVSpan;
            height = height / cellVSpan * 2;
        }
        // Shrink text sizes once until they fit their share of the widget height
        if (!textSizeAdjust) {
            textSizeAdjust = true;
            int textSize = 14;
            int calculTextHeight = calculTextHeight(14);
            // Each step drops 1sp while the line is taller than 12% of the height. Because the
            // check is textSize >= 10, the smallest reachable size is 9.
            while (((double) calculTextHeight) > ((double) height) * 0.12d && textSize >= 10) {
                textSize--;
                calculTextHeight = calculTextHeight(textSize);
            }
            this.mLocationTV.setTextSize((float) textSize);
            ((View)this.mLocationIV.getParent()).measure(0, MeasureSpec.makeMeasureSpec(calculTextHeight, MeasureSpec.EXACTLY));
            this.mLocationIV.measure(MeasureSpec.makeMeasureSpec(calculTextHeight, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(calculTextHeight, MeasureSpec.EXACTLY));
            int textSize2 = 35;
            int calculTextHeight2 = calculTextHeight(35);
            while (true) {
                // The big temperature starts at 35sp and must fit within 28.8% of the height.
                if (((double) calculTextHeight2) <= ((double) height) * 0.288d || textSize2 < 10) {
                    break;
                }
                textSize2--;
                calculTextHeight2 = calculTextHeight(textSize2);
            }
            mTemperanceTV.setTextSize(textSize2);
            // Records the fitted size; all instances share it.
            maxSideBarTextSize = textSize2;
            int textSize3 = 13;
            // The first check uses the view's current measured height rather than
            // calculTextHeight(13), so the loop only moves past 13 when that height exceeds 11.5%.
            int calculTextHeight3 = mTemperanceRangeTV.getMeasuredHeight();
            while (true) {
                if (((double) calculTextHeight3) <= ((double) height) * 0.115d || textSize3 < 10) {
                    break;
                }
                textSize3--;
                calculTextHeight3 = calculTextHeight(textSize3);
            }
            mTemperanceRangeTV.setTextSize(textSize3);
            // Copies the range size in pixels, so the state text matches it exactly.
            this.mWeatherStateTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mTemperanceRangeTV.getTextSize());

            if(mWeatherDailyBeans.size() > 0) {
                TextView textView = mWeatherDailyBeans.get(0).hourTV;
                textView.setTextSize(12);
                int textSize4 = 12;
                // The first slot label, set to 12sp, is fitted against 11% of the height, and its
                // result is applied to every slot.
                int calculTextHeight4 = textView.getMeasuredHeight();
                while (true) {
                    if (((double) calculTextHeight4) <= ((double) height) * 0.11d || textSize4 < 10) {
                        break;
                    }
                    textSize4--;
                    calculTextHeight4 = calculTextHeight(textSize4);
                }
                textView.setTextSize(textSize4);
                // The size is read back in pixels, so every hour and temperature label gets the
                // identical value; each row is then remeasured unconstrained.
                float size = textView.getTextSize();
                if (size > 0.0f){
                    for (SidebarOS14Weather$WeatherDailyBean bean : mWeatherDailyBeans) {
                        bean.hourTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                        bean.tempTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                        ((ViewGroup)bean.hourTV.getParent()).measure(0, 0);
                    }
                }
            }
        }

        // If the weather content is taller than the container, the container grows to fit and the
        // reported size follows.
        if (this.mWeatherContainer != null && (i4 = this.mWeatherContainer.getMeasuredHeight()) > layoutParams.height) {
            layoutParams.height = i4;
            int makeMeasureSpec3 = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
            this.mWidgetContainer.measure(makeMeasureSpec, makeMeasureSpec3);
            setMeasuredDimension(layoutParams.width, layoutParams.height);
        }
    }

    /**
     * Returns the pixel line height (font bottom minus top) for an sp size. The sp value is
     * converted with the display metrics and rounded before measuring. Results are cached, so each
     * size is computed once per instance.
     */
    private int calculTextHeight(int size) {
        Integer key = size;
        HashMap<Integer, Integer> map = this.textSizeHeightMap;
        final Integer cache = map.get(key);
        if (cache != null) {
            return cache;
        }
        float applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) size, getResources().getDisplayMetrics());
        applyDimension = (float) Math.round(applyDimension);
        TextPaint textPaint = this.tempPaint;
        textPaint.setTextSize(applyDimension);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        int i = fontMetricsInt.bottom - fontMetricsInt.top;
        Integer value = i;
        map.put(size, value);
        return i;
    }

    /**
     * Ignores the passed city and loads the one stored under the saved location id; that lookup
     * may return null, which updateWeather treats as no location.
     */
    @Override
    public final void onUpdated(CityLocation cityLocation) {
        CityLocation cityByLocationId = WidgetWeatherActivity.getCityByLocationId(WidgetWeatherActivity.getLocationId(getContext()), null);
        updateWeather(cityByLocationId);
    }

    /**
     * With a null city, every field is blanked and the unknown icon shown. Otherwise the fields
     * are filled and each slot gets its hour label and an estimated temperature from the hourly
     * curve.
     */
    public final void updateWeather(CityLocation cityLocation) {
        int i = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        boolean is24HourFormat = DateFormat.is24HourFormat(getContext());
        if (cityLocation == null) {
            this.mLocationTV.setText(getResources().getString(R.string.click_to_set_location));
            this.mTemperanceTV.setText("");
            this.mTemperanceRangeTV.setText("");
            TextView textView = this.mWeatherStateTV;
            if (textView != null) {
                textView.setText("");
            }
            Iterator<SidebarOS14Weather$WeatherDailyBean> it = this.mWeatherDailyBeans.iterator();
            while (it.hasNext()) {
                SidebarOS14Weather$WeatherDailyBean next = it.next();
                next.tempTV.setText("");
                next.logoIV.setImageDrawable(null);
                next.hourTV.setText("");
            }
            this.mUnknownIv.setVisibility(View.VISIBLE);
            this.mWeatherIcon.setVisibility(View.GONE);
            return;
        }
        this.mUnknownIv.setVisibility(View.GONE);
        this.mWeatherIcon.setVisibility(View.VISIBLE);
        // The unit comes from the "unit" preference; any value other than "C", including the
        // missing default "F", gives Fahrenheit.
        boolean equals = getContext().getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE).getString("unit", "F").equals("C");
        String symbol = "°F";
        if (equals) {
            if (!this.mUseUnitC) {
                this.dailyTempMap.clear();
                this.mUseUnitC = true;
            }
            symbol = "°C";
        } else {
            if (this.mUseUnitC) {
                this.dailyTempMap.clear();
                this.mUseUnitC = false;
            }
        }
        this.mLocationTV.setText(cityLocation.cityName);
        try {
            // If resolving or setting the icon throws, the unknown-weather drawable is shown
            // instead.
            this.mWeatherIcon.setImageResource(cityLocation.getIconRes());
        } catch (Exception e) {
            this.mWeatherIcon.setImageResource(R.drawable.weather_unknow);
        }
        this.mTemperanceTV.setText(cityLocation.temperature);
        this.mTemperanceRangeTV.setText("H: " + cityLocation.highTemp + " L: " + cityLocation.lowTemp);
        this.mWeatherStateTV.setText(cityLocation.weatherState);
        int floor = 0;
        int high;
        try {
            // Unit symbols are stripped before parsing and the value rounded up, so "12°C" becomes
            // 12. If low fails, both low and high stay 0; if only high fails, high is 0 and low
            // keeps its parsed value.
            floor = (int) Math.ceil(Float.parseFloat(cityLocation.lowTemp.replace("°C", "").replace("°F", "").trim()));
            high = (int) Math.ceil(Float.parseFloat(cityLocation.highTemp.replace("°C", "").replace("°F", "").trim()));
        } catch (Exception e2) {
            high = 0;
        }
        // The map is rebuilt on every call, so the first slot always triggers the full curve and
        // later slots mostly read from it.
        this.dailyTempMap.clear();
        for (SidebarOS14Weather$WeatherDailyBean bean : this.mWeatherDailyBeans) {
            int temp;
            int direct = i % 24;
            Integer tempTemp = this.dailyTempMap.get(direct);
            if (tempTemp == null) {
                // Estimate hourly temperatures: rising from the low to the high until 15h, then falling back
                int tempRange = high - floor;
                // Hours 14–15 and 0, 1 and 23 are only stored when a slot falls on them; other
                // slots reaching those hours recompute the curve.
                if (direct == 14 || direct == 15) {
                    this.dailyTempMap.put(14, high);
                    this.dailyTempMap.put(15, high);
                }
                if (direct == 0 || direct == 1 || direct == 23) {
                    this.dailyTempMap.put(0, floor);
                    this.dailyTempMap.put(1, floor);
                    this.dailyTempMap.put(23, floor);
                }
                // Rising steps use range/13 and falling steps range/7. With low 10 and high 23:
                // hour 2 is 11, hour 8 is 18 (step 7 is skipped), hour 13 is 23, hour 16 is
                // floor(21.14) = 21, hour 19 is ceil(15.57) = 16, hour 22 is 10.
                float interval_1 = tempRange / 13.0f;
                float f = tempRange / 7.0f;
                this.dailyTempMap.put(2, (int) Math.ceil(floor + (interval_1 * 1.0f)));
                this.dailyTempMap.put(3, (int) Math.ceil(floor + (interval_1 * 2.0f)));
                this.dailyTempMap.put(4, (int) Math.ceil(floor + (interval_1 * 3.0f)));
                this.dailyTempMap.put(5, (int) Math.ceil(floor + (interval_1 * 4.0f)));
                this.dailyTempMap.put(6, (int) Math.ceil(floor + (interval_1 * 5.0f)));
                this.dailyTempMap.put(7, (int) Math.ceil(floor + (interval_1 * 6.0f)));
                this.dailyTempMap.put(8, (int) Math.ceil(floor + (interval_1 * 8.0f)));
                this.dailyTempMap.put(9, (int) Math.ceil(floor + (interval_1 * 9.0f)));
                this.dailyTempMap.put(10, (int) Math.floor(floor + (interval_1 * 10.0f)));
                this.dailyTempMap.put(11, (int) Math.floor(floor + (interval_1 * 11.0f)));
                this.dailyTempMap.put(12, (int) Math.floor(floor + (interval_1 * 12.0f)));
                // Capped at high, so rounding never lets the peak overshoot.
                this.dailyTempMap.put(13, (int) Math.min(high, Math.floor(floor + (interval_1 * 13.0f))));
                this.dailyTempMap.put(16, (int) Math.floor(high - (f * 1.0f)));
                this.dailyTempMap.put(17, (int) Math.floor(high - (f * 2.0f)));
                this.dailyTempMap.put(18, (int) Math.floor(high - (f * 3.0f)));
                this.dailyTempMap.put(19, (int) Math.ceil(high - (f * 4.0f)));
                this.dailyTempMap.put(20, (int) Math.ceil(high - (f * 5.0f)));
                this.dailyTempMap.put(21, (int) Math.ceil(high - (f * 6.0f)));
                // Clamped at the low, so the evening descent never goes below it.
                this.dailyTempMap.put(22, (int) Math.max(floor, Math.ceil(high - (f * 7.0f))));
                temp = this.dailyTempMap.get(direct);
            } else {
                temp = tempTemp;
            }
            MathUtils.setNumberText(temp, symbol, bean.tempTV);
            // Every slot shows the icon for current conditions, not a per-hour icon.
            bean.logoIV.setImageResource(cityLocation.getIconRes());
            i = direct;
            // In 24-hour mode, hour 9 prints as "09:00".
            if (is24HourFormat) {
                if (i >= 24) {
                    i = 0;
                }
                bean.hourTV.setText(String.format("%02d", Integer.valueOf(i)) + ":00");
            } else {
                // In 12-hour mode, 0 prints as 12:00AM, 12 as 12:00PM and 13 as 1:00PM.
                if (i < 12) {
                    bean.hourTV.setText((i == 0 ? 12 : i) + ":00AM");
                } else {
                    bean.hourTV.setText((i == 12 ? 12 : i - 12) + ":00PM");
                }
            }
            // The next slot takes the following hour; the % 24 at the loop top wraps 23 back to 0.
            i++;
        }
    }
}
