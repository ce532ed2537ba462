/*
 * Sidebar widget that shows the current month as a grid of day cells and up to three calendar
 * events from the next seven days, and that opens a calendar app or asks for READ_CALENDAR when
 * tapped. Each time the window becomes visible, onWindowVisibilityChanged rebuilds dayList for the
 * current month and calls updateData, which queries calendar instances into scheduleItems.
 * onMeasure derives cell and row sizes from the container size and the length of dayList, and the
 * two RecyclerView adapters read those sizes and lists when binding. init$2 inflates the views and
 * creates the adapters that onMeasure and onWindowVisibilityChanged rely on, so it has to have run
 * first.
 */
package launcher.note10.launcher.slidingmenu.custom;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.util.AppUtil;
import launcher.note10.launcher.widget.custom.OSBasicWidget;

public class SidebarCalendarOSWidget extends OSBasicWidget implements View.OnClickListener {

    private View mParent;
    private TextView mWeekTv;
    private TextView mDayTv;

    /**
     * Today's day number, compared as text against each grid cell to pick the highlighted one.
     */
    private int dayOfMonth = 0;
    private RecyclerView mDayRecyclerView;
    private CalendarDayAdapter mDayAdapter;

    private RecyclerView mScheduleRecyclerView;
    private ScheduleAdapter mScheduleAdapter;

    private Typeface fontFace;

    private TextView mPermissionReqTv;

    /**
     * Seven weekday letters followed by the month's cells in row order, with empty strings padding
     * the first and last week; a size above 42 means six week rows plus the header.
     */
    private ArrayList<String> dayList = new ArrayList<>();
    private ArrayList<ScheduleItem> scheduleItems = new ArrayList<>();

    /**
     * Set in onMeasure and read by the adapters on each bind, so a size change only reaches cells
     * that are rebound.
     */
    int dayItemWidth = 0;
    int dayItemHeight = 0;
    int scheduleItemHeight = 0;

    public SidebarCalendarOSWidget(Context context) {
        super(context);

    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.sidebar_menu_calender);
    }

    @Override
    public void init$2() {
        // Builds the widget once: the calendar layout is inflated into the container, with a
        // seven-column day grid and a vertical event list; every cell and event row forwards
        // clicks to onClick.
        super.init$2();
        mWidgetContainer.setStartColor(Color.WHITE);
        mWidgetContainer.setEndColor(Color.WHITE);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.sidebar_calendar_widget, mWidgetContainer);
        mParent = findViewById(R.id.calendar_layout);
        mWeekTv = findViewById(R.id.month_tv);
        mDayTv = findViewById(R.id.day_tv);
        mPermissionReqTv = findViewById(R.id.permission_req_tv);

        fontFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/Aileron-Bold.ttf");
        if (mDayTv != null) {
            mDayTv.setTypeface(fontFace);
        }

        mScheduleRecyclerView = findViewById(R.id.schedule_rv);
        mDayRecyclerView = findViewById(R.id.day_rv);

        // Seven columns match the Sunday-first letters at the start of dayList.
        GridLayoutManager gm = new GridLayoutManager(getContext(), 7);
        mDayAdapter = new CalendarDayAdapter();
        mDayRecyclerView.setLayoutManager(gm);
        mDayRecyclerView.setAdapter(mDayAdapter);
        mParent.setOnClickListener(this);

        mScheduleAdapter = new ScheduleAdapter();
        mScheduleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mScheduleRecyclerView.setAdapter(mScheduleAdapter);

        mWidgetTitleView.setVisibility(GONE);
    }


    @Override
    public void onClick(View v) {
        // Without READ_CALENDAR on Android M and later, a tap only requests the permission with
        // code 3002 and nothing is launched; otherwise it starts the calendar intent and ignores
        // any failure.
        if (Utilities.ATLEAST_MARSHMALLOW && getContext().checkSelfPermission(
                Manifest.permission.READ_CALENDAR
        ) != PackageManager.PERMISSION_GRANTED) {
            if (mLauncher != null) {
                mLauncher.requestPermissions(
                        new String[]{Manifest.permission.READ_CALENDAR}, 3002);
                // Registering this view on the launcher lets the launcher find the widget that
                // asked once the permission result arrives.
                mLauncher.mPermissionReqBaseView = this;
            } else {
                ((Activity) getContext()).requestPermissions(
                    new String[]{Manifest.permission.READ_CALENDAR}, 3002);
            }
            return;
        }
        try {
            Intent calenderIntent = AppUtil.getCalenderIntent(getContext().getPackageManager());
            getContext().startActivity(calenderIntent);
        } catch (Exception e) {}
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The widget's own measured size becomes the container size; the height may then grow so
        // the day cells can be square.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = getMeasuredHeight();
        int measuredWidth = getMeasuredWidth();

        FrameLayout.LayoutParams lp
                = (FrameLayout.LayoutParams) mWidgetContainer.getLayoutParams();
        lp.height = measuredHeight;
        lp.width = measuredWidth;
        lp.gravity = Gravity.TOP | Gravity.CENTER;
        int widthMs = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);

        ViewGroup.LayoutParams lp2 = mWidgetContainer.getLayoutParams();
        int h = lp2.height;
        int w = lp2.width;

        int prevDayItemHeight = dayItemHeight;

        // Example: a 600 px wide, 200 px high container with a 40 px month label gives a cell
        // width of (int)(300 * 0.88 / 7) = 37 and a cell height of (int)((176 - 40) / 6) = 22.
        dayItemWidth = (int)(((w / 2) * 0.88) / 7);
        dayItemHeight = (int)((h * 0.88 - mWeekTv.getMeasuredHeight()) / (dayList.size() > 42 ? 7 : 6));

        int diff = 0;
        // Continuing the example, the cells are raised to 37 px and the height grows by (37 - 22)
        // * 6 = 90, so the container becomes 290 px high.
        if (dayItemHeight < dayItemWidth) {
            diff = (dayItemWidth - dayItemHeight) * (dayList.size() > 42 ? 7 : 6);
            dayItemHeight = dayItemWidth;
        }

        lp2.height += diff;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(lp2.height, MeasureSpec.EXACTLY);
        mWidgetContainer.measure(widthMs, heightMeasureSpec);

        mParent.measure(widthMs, heightMeasureSpec);

        int prevScheduleItemHeight = scheduleItemHeight;
        // Room for three event rows, matching the cap in updateData; with 290 px this gives
        // (int)(255.2 / 3) = 85.
        scheduleItemHeight = (int)((lp2.height * 0.88) / 3);

        // Rebinding only when a size changed keeps each measure pass from redrawing every cell.
        if (prevDayItemHeight != dayItemHeight && mDayAdapter != null) {
            mDayAdapter.notifyDataSetChanged();
        }

        if (scheduleItemHeight != prevScheduleItemHeight && mScheduleAdapter != null) {
            mScheduleAdapter.notifyDataSetChanged();
        }

        // Reports the possibly enlarged height, so the parent lays out the taller widget.
        setMeasuredDimension(measuredWidth, lp2.height);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // Runs on every transition to visible, so the grid and the events follow the date without
        // a separate timer.
        if (visibility == VISIBLE) {
            Calendar calendar = Calendar.getInstance();
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            if (mDayTv != null) {
                mDayTv.setText("" + dayOfMonth);
            }

            String[] monthNames
                    = {"JANUARY", "FEBRUARY", "MARCH", "APRIL", "MAY", "JUNE",
                    "JULY", "AUGUST", "SEPTEMBER", "OCTOBER", "NOVEMBER", "DECEMBER"};
            // Month names cover only indices 0 to 11; the guard leaves the label unchanged for any
            // other value.
            if (month < 12) {
                mWeekTv.setText(String.valueOf(monthNames[month]));
            }

            dayList.clear();
            dayList.add("S");
            dayList.add("M");
            dayList.add("T");
            dayList.add("W");
            dayList.add("T");
            dayList.add("F");
            dayList.add("S");

            // Number of blank cells before the 1st, with Sunday as column 0. Example: on Wednesday
            // the 15th, DAY_OF_WEEK is 4 and 15 % 7 is 1, so (4 + 6) % 7 = 3, meaning the 1st
            // falls in the Wednesday column.
            int startTime = (day + 7 - dayOfMonth % 7) % 7;

            int dayOfTheMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            // Rounds the cell count up to whole weeks: a 31-day month with 6 blanks needs 37
            // cells, so 5 full weeks plus 1 gives 6 rows and 49 list entries.
            int weekCount = (dayOfTheMonth + startTime) / 7
                    + ((dayOfTheMonth + startTime) % 7 > 0 ? 1 : 0);
            int done = 1;
            // Indices start at 7 to skip the header; cells before the 1st and after the last day
            // get empty strings so every row has seven entries.
            for (int i = 7; i < 7 + 7 * (weekCount); i++) {
                if (i < 7 + startTime || done > dayOfTheMonth) {
                    dayList.add("" + "");
                    continue;
                }
                dayList.add("" + done);
                done++;
            }
            mDayAdapter.notifyDataSetChanged();

            updateData();
        }
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * Without the permission it shows the request text and keeps the previous events; with it, it
     * fills scheduleItems and rebinds the event list.
     */
    public void updateData() {

        if (Utilities.ATLEAST_MARSHMALLOW && getContext().checkSelfPermission(
                Manifest.permission.READ_CALENDAR
        ) != PackageManager.PERMISSION_GRANTED) {
            if (mPermissionReqTv != null) mPermissionReqTv.setVisibility(VISIBLE);
        } else {
            // Once the permission is granted, the request text is taken out of the layout for
            // good, and the null reference stops later calls from touching it.
            if (Utilities.ATLEAST_MARSHMALLOW && mPermissionReqTv != null) {
                ViewGroup parent = (ViewGroup) mPermissionReqTv.getParent();
                if (parent != null) {
                    parent.removeView(mPermissionReqTv);
                    mPermissionReqTv = null;
                }
            }
            try {
                long from = System.currentTimeMillis();
                // 1000 * 60 * 60 * 24 * 7 is 604,800,000 ms, small enough for int arithmetic
                // before it is widened to long.
                long too = from + 1000 * 60 * 60 * 24 * 7;
                String[] arr = new String[]{from + "", too + ""};
                String[] projection = {"title", "calendar_color", "begin", "end"};
                // Lists only event instances that both start and end inside the window, ordered
                // by start time.
                String selection = "begin >= ? and end <= ? ";
                Cursor calenderCursor = getContext().getContentResolver().query(
                        ContentUris.appendId(ContentUris.appendId(
                                CalendarContract.Instances.CONTENT_URI.buildUpon(), from), too).build(),
                        projection,
                        selection,
                        arr,
                        "begin");

                scheduleItems.clear();
                if (calenderCursor != null) {
                    Arrays.toString(calenderCursor.getColumnNames());
                    SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);

                    while (calenderCursor.moveToNext()) {
                        String title = calenderCursor.getString(0);
                        String color = calenderCursor.getString(1);
                        long start = calenderCursor.getLong(2);
                        long end = calenderCursor.getLong(3);

                        String timeText = null;
                        // The time range is left out for zero-length events and for events exactly
                        // 24 hours long, so those rows show only the title; otherwise it reads
                        // like "9:30 AM - 10:00 AM".
                        if (start != end && end - start != 1000 * 60 * 60 * 24) {
                            timeText = timeFormat.format(new Date(start)) + " - " + timeFormat.format(new Date(end));
                        }

                        scheduleItems.add(new ScheduleItem(title, timeText, color));

                        // Only the first three instances by start time are kept, matching the
                        // three event rows sized in onMeasure.
                        if (scheduleItems.size() >= 3) {
                            break;
                        }
                    }
                    calenderCursor.close();
                }
                if (scheduleItems.size() == 0) {
                    // The placeholder has no duration and color 0, so its row shows only the text,
                    // with neither the time nor the color dot.
                    scheduleItems.add(new ScheduleItem(getResources().getString(R.string.sheet_no_schedule_exist)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (mScheduleAdapter != null) {
            mScheduleAdapter.notifyDataSetChanged();
        }
    }

    private class CalendarDayAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.sidebar_calendar_day_item, parent, false);
            return new DayHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DayHolder dayHolder = (DayHolder) holder;
            ViewGroup.LayoutParams lp = dayHolder.tv.getLayoutParams();
            dayHolder.itemView.setOnClickListener(SidebarCalendarOSWidget.this);

            lp.width = dayItemWidth;
            lp.height = dayItemHeight;
            dayHolder.tv.setLayoutParams(lp);
            dayHolder.tv.setText("" + dayList.get(position));

            // Columns 0 and 6 are Sunday and Saturday, so those cells, header letters included,
            // are drawn in the regular weight.
            int tmp = position%7;
            if (tmp == 0 || tmp == 6) {
                dayHolder.tv.setTypeface(Typeface.DEFAULT);
            } else {
                dayHolder.tv.setTypeface(Typeface.DEFAULT_BOLD);
            }

            // Header letters and padding never match a number, so only the cell for today gets the
            // highlight background.
            if (TextUtils.equals(dayOfMonth + "", dayList.get(position))) {
                dayHolder.tv.setTextColor(Color.WHITE);
                dayHolder.tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.sidebar_calendar_day_item_selected_bg));
            } else {
                dayHolder.tv.setBackgroundDrawable(null);
                dayHolder.tv.setTextColor(Color.BLACK);
            }
        }

        @Override
        public int getItemCount() {
            return dayList.size();
        }
    }

    private class DayHolder extends RecyclerView.ViewHolder {

        TextView tv;

        public DayHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView;
        }
    }

    private class ScheduleAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.sidebar_calendar_schedule_item, parent, false);
            return new ScheduleHolder(view);
        }

        @Override
        public void onBindViewHolder(
                @NonNull RecyclerView.ViewHolder holder, int position) {

            ScheduleHolder scheduleHolder = (ScheduleHolder) holder;
            ViewGroup.LayoutParams lp = scheduleHolder.itemView.getLayoutParams();
            // Each row takes the height computed in onMeasure, so the three rows fill the list
            // area.
            lp.height = scheduleItemHeight;
            scheduleHolder.itemView.setLayoutParams(lp);
            scheduleHolder.itemView.setOnClickListener(SidebarCalendarOSWidget.this);

            ScheduleItem item = scheduleItems.get(position);
            scheduleHolder.titleTv.setText(item.title);
            scheduleHolder.titleTv.setTypeface(fontFace);
            if (TextUtils.isEmpty(item.duration)) {
                scheduleHolder.durationTv.setVisibility(GONE);
            } else {
                scheduleHolder.durationTv.setVisibility(VISIBLE);
                scheduleHolder.durationTv.setText(item.duration);
            }

            // A color of 0 hides the dot, which covers the placeholder item and any event whose
            // stored color is 0.
            if (item.color == 0) {
                scheduleHolder.colorIv.setVisibility(GONE);
            } else {
                scheduleHolder.colorIv.setColorFilter(item.color);
                scheduleHolder.colorIv.setVisibility(VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return scheduleItems.size();
        }
    }

    private class ScheduleHolder extends RecyclerView.ViewHolder {

        TextView titleTv;
        TextView durationTv;
        ImageView colorIv;

        public ScheduleHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            durationTv = itemView.findViewById(R.id.duration_tv);
            colorIv = itemView.findViewById(R.id.color_iv);
        }
    }

    private class ScheduleItem {
        String title;
        String duration;
        int color;

        ScheduleItem(String title) {
            this.title = title;
        }

        /**
         * The color column arrives as decimal text and is parsed back into an ARGB int; text that
         * does not parse, including null, falls back to the fixed opaque color below.
         */
        ScheduleItem(String title, String duration, String color) {
            this.title = title;
            this.duration = duration;

            try {
                this.color = Integer.parseInt(color);
            } catch (Exception e) {
                e.printStackTrace();
                this.color = 0xFFFF2222;
            }
        }
    }
}
