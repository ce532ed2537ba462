/*
 * Keeps one list that mixes CustomAppWidget and AppWidgetProviderInfo objects, shows it through an
 * inline BaseAdapter and hands the picked object as it is to the Launcher to place. The launcher's
 * own widgets come from getCustomWidgets: two fixed ones, then one ViewWidget per VIEW_WIDGETS
 * row. getProviderName and createCustomWidgetView work as a pair: the first gives the
 * ComponentName a custom widget is saved under, the second finds the widget with that name again
 * and makes its view, by reflection or from its layout.
 */
package launcher.note10.launcher.widget;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;

/**
 * The widget picker that the edit mode's "Widgets" button opens: the launcher's own widgets, then
 * the installed app widgets by label. Picking one places it on the workspace.
 */
public class WidgetsContainerView extends ListView implements AdapterView.OnItemClickListener {
    /** The launcher's own widgets that are views of their own: class, label and span. */
    private static final Object[][] VIEW_WIDGETS = {
            {com.dalnorio.lib.battery.CapsuleBatteryWidgetView.class, R.string.lib_capsule_battery, 2, 2},
            {com.dalnorio.lib.battery.Capsule2BatteryWidgetView.class, R.string.lib_capsule_2_battery, 2, 2},
            {com.dalnorio.lib.battery.Capsule3BatteryWidgetView.class, R.string.lib_capsule_3_battery, 2, 2},
            {com.dalnorio.lib.battery.CatBatteryWidgetView.class, R.string.lib_cat_battery, 2, 2},
            {com.dalnorio.lib.battery.CellBatteryWidgetView.class, R.string.lib_cell_battery, 2, 2},
            {com.dalnorio.lib.battery.Cell1BatteryWidgetView.class, R.string.lib_cell_1_battery, 2, 2},
            {com.dalnorio.lib.battery.HeartBatteryWidgetView.class, R.string.lib_heart_battery, 2, 2},
            {com.dalnorio.lib.battery.HorseBatteryWidgetView.class, R.string.lib_horse_battery, 2, 2},
            {com.dalnorio.lib.battery.RainbowBatteryWidgetView.class, R.string.lib_rainbow_battery, 2, 2},
            {com.dalnorio.lib.battery.RingBatteryWidgetView.class, R.string.lib_ring_battery, 2, 2},
            {com.dalnorio.lib.battery.SimpleCircleBatteryWidgetView.class, R.string.lib_simple_circle_battery, 2, 2},
            {com.dalnorio.lib.battery.SimpleCircle1BatteryWidgetView.class, R.string.lib_simple_circle_1_battery, 2, 2},
            {com.dalnorio.lib.battery.WeekBatteryWidgetView.class, R.string.lib_week_battery, 2, 2},
            {launcher.note10.launcher.widget.custom.CalendarRemain3dWidgetView.class, R.string.remain_days_widget, 2, 2},
            {launcher.note10.launcher.widget.custom.Clock3dWidgetView.class, R.string.clock_3d_widget, 4, 2},
            {launcher.note10.launcher.widget.custom.CalendarClock3dWidgetView.class, R.string.calendar_clock_3d_widget, 4, 2},
            {launcher.note10.launcher.widget.custom.Today3dWidgetView.class, R.string.today_3d_widget, 2, 2,
                    R.layout.widget_today_3d},
            {launcher.note10.launcher.widget.custom.Music3dWidgetView.class, R.string.music_widget, 2, 2},
            {launcher.note10.launcher.wallpaperchange.WallpaperChangeWidget.class, R.string.wallpaper_change_widget, 1, 1},
            {launcher.note10.launcher.widget.custom.CustomVideoWidgetView.class, R.string.video_widget, 2, 2},
            {launcher.note10.launcher.widget.custom.Weather3dWidgetView.class, R.string.weather_3d_widget, 4, 2,
                    R.layout.widget_weather_3d},
            {unnamed.WidgetHostView.class, R.string.free_style_widget, 4, 4},
    };

    /**
     * Holds both kinds of entry side by side; bindRow and onItemClick tell them apart by type, and
     * the adapter reads this list directly.
     */
    private final ArrayList<Object> mItems = new ArrayList<>();
    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as id, so ids change whenever setWidgets reorders the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is; bindRow sets the preview, name and size for both
            // kinds, so nothing from the row's old item remains.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.widgets_list_item, parent, false);
            bindRow(row, mItems.get(position));
            return row;
        }
    };

    public WidgetsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(mAdapter);
        setOnItemClickListener(this);
    }

    /** Lists the launcher's own widgets and the given installed app widgets. */
    public void setWidgets(List<?> installed) {
        // Cleared first so a repeated call replaces the list instead of appending to it.
        mItems.clear();
        mItems.addAll(getCustomWidgets(getContext()));
        ArrayList<AppWidgetProviderInfo> apps = new ArrayList<>();
        // Each element is cast, so anything but an AppWidgetProviderInfo throws ClassCastException
        // here.
        for (Object item : installed) {
            apps.add((AppWidgetProviderInfo) item);
        }
        android.content.pm.PackageManager pm = getContext().getPackageManager();
        // Only the installed widgets are sorted, by label ignoring case; the launcher's own keep
        // their fixed order ahead of them.
        Collections.sort(apps, (a, b) -> a.loadLabel(pm).compareToIgnoreCase(b.loadLabel(pm)));
        mItems.addAll(apps);
        mAdapter.notifyDataSetChanged();
    }

    private void bindRow(View row, Object item) {
        ImageView preview = row.findViewById(R.id.widget_preview);
        TextView name = row.findViewById(R.id.widget_name);
        TextView dims = row.findViewById(R.id.widget_dims);
        // The Launcher works out the cells for either kind of entry; span[0] and span[1] fill the
        // format's two numbers in that order.
        int[] span = Launcher.getLauncher(getContext()).getSpanForWidget(item);
        dims.setText(getContext().getString(R.string.widget_dims_format, span[0], span[1]));
        // Custom widgets show a preview resource, installed ones the provider's icon loaded at the
        // screen's density.
        if (item instanceof CustomAppWidget) {
            CustomAppWidget widget = (CustomAppWidget) item;
            name.setText(widget.getLabel());
            preview.setImageResource(widget.getPreviewImage());
        } else {
            AppWidgetProviderInfo info = (AppWidgetProviderInfo) item;
            name.setText(info.loadLabel(getContext().getPackageManager()));
            preview.setImageDrawable(info.loadIcon(getContext(), getResources().getDisplayMetrics().densityDpi));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry goes over unconverted, so addWidgetFromPicker gets either a CustomAppWidget or
        // an AppWidgetProviderInfo.
        Launcher.getLauncher(getContext()).addWidgetFromPicker(mItems.get(position));
    }

    /** The launcher's own widgets, in the order the picker lists them. */
    public static ArrayList<CustomAppWidget> getCustomWidgets(Context context) {
        ArrayList<CustomAppWidget> widgets = new ArrayList<>();
        // Search and boost come first, then every VIEW_WIDGETS row in table order;
        // createCustomWidgetView searches this same list.
        widgets.add(new SearchWidget(context));
        widgets.add(new launcher.note10.launcher.widget.custom.BoostWidget(context));
        for (Object[] w : VIEW_WIDGETS) {
            // Row fields: class, label string, spanX, spanY, and an optional layout as a fifth.
            ViewWidget widget = new ViewWidget(context, (Class<?>) w[0], (Integer) w[1], (Integer) w[2], (Integer) w[3]);
            // A view that needs its attributes is inflated from a layout of its own.
            widget.layout = w.length > 4 ? (Integer) w[4] : 0;
            widgets.add(widget);
        }
        return widgets;
    }

    /** The provider name that a launcher's own widget is saved under. */
    public static ComponentName getProviderName(Context context, CustomAppWidget widget) {
        // A ViewWidget is saved under its view class, any other under its own class, with the
        // launcher's package; e.g. the one-tap wallpaper row gives
        // launcher.note10.launcher.wallpaperchange.WallpaperChangeWidget.
        String name = widget instanceof ViewWidget ? ((ViewWidget) widget).viewClass.getName()
                : widget.getClass().getName();
        return new ComponentName(context.getPackageName(), name);
    }

    /** Makes the view of the launcher's own widget saved under provider; null when none is. */
    public static View createCustomWidgetView(Launcher launcher, ComponentName provider, ViewGroup parent) {
        // Builds the whole list again on each call and matches by saved name; the first match
        // wins.
        for (CustomAppWidget widget : getCustomWidgets(launcher)) {
            if (!getProviderName(launcher, widget).equals(provider)) {
                continue;
            }
            // Without a layout the view class is built through its (Context, AttributeSet)
            // constructor with null attributes; a missing or failing constructor surfaces as
            // IllegalStateException.
            if (widget instanceof ViewWidget && widget.getWidgetLayout() == 0) {
                try {
                    return (View) ((ViewWidget) widget).viewClass.getConstructor(Context.class, AttributeSet.class)
                            .newInstance(launcher, null);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            // A ViewWidget with a layout, and any other kind of widget, is inflated from
            // getWidgetLayout against parent without being attached to it.
            return LayoutInflater.from(launcher).inflate(widget.getWidgetLayout(), parent, false);
        }
        // No custom widget has that name, e.g. an installed app widget's provider.
        return null;
    }

    /** A launcher's own widget that is a view class of its own, made with (Context, AttributeSet). */
    static final class ViewWidget implements CustomAppWidget {
        /**
         * Both the class built in createCustomWidgetView and the name the widget is saved under.
         */
        final Class<?> viewClass;
        /**
         * 0 means no layout; set by getCustomWidgets after construction, never by the constructor.
         */
        int layout;
        /**
         * Kept to resolve the label string each time getLabel runs.
         */
        private final Context mContext;
        private final int mLabel;
        private final int mSpanX;
        private final int mSpanY;

        ViewWidget(Context context, Class<?> viewClass, int label, int spanX, int spanY) {
            mContext = context;
            this.viewClass = viewClass;
            mLabel = label;
            mSpanX = spanX;
            mSpanY = spanY;
        }

        @Override
        public int getIcon() {
            // Every view widget shares this default drawable as both icon and preview.
            return R.drawable.widget_preview_default;
        }

        @Override
        public String getLabel() {
            return mContext.getString(mLabel);
        }

        @Override
        public int getMinSpanX() {
            return mSpanX;
        }

        @Override
        public int getMinSpanY() {
            return mSpanY;
        }

        @Override
        public int getPreviewImage() {
            return R.drawable.widget_preview_default;
        }

        @Override
        public int getResizeMode() {
            // 0 equals AppWidgetProviderInfo.RESIZE_NONE.
            return 0;
        }

        @Override
        public int getSpanX() {
            // The span and the minimum span come from the same table value.
            return mSpanX;
        }

        @Override
        public int getSpanY() {
            return mSpanY;
        }

        @Override
        public int getWidgetLayout() {
            return layout;
        }
    }
}
