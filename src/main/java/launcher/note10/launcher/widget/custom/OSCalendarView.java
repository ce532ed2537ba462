/*
 * Calendar widget on a white container: shows today's day number and weekday name above a schedule
 * list. init$2 inflates the calendar layout into the container, sets a bold asset font on the day
 * text and makes the whole calendar area open the calendar app. On each measure pass the calendar
 * area is sized to two cells' share of the container, and the schedule row height is derived from
 * what remains. The date text is refreshed whenever the window becomes visible.
 */
package launcher.note10.launcher.widget.custom;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import launcher.note10.launcher.CellLayout;
import launcher.note10.launcher.R;
import launcher.note10.launcher.util.OsUtil;

import unnamed.MathUtils;

public class OSCalendarView extends OSBasicWidget {
    public static final int INITIAL_VALUE;
    private TextView mWeekTv;
    private TextView mDayTv;
    private RecyclerView mScheduleRecyclerView;
    private ScheduleAdapter mScheduleAdapter;
    private ViewGroup mParent;
    /**
     * Written by onMeasure and read by the adapter when binding; 0 means rows keep their layout's
     * own height.
     */
    int scheduleItemHeight;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.os_calendar);
    }

    protected OSCalendarView() {
        super(null);
    }

    @Override
    public final void init$2() {
        // The base setup creates mWidgetContainer, which must exist before it is recoloured and
        // inflated into.
        super.init$2();

        mWidgetContainer.setStartColor(Color.WHITE);
        mWidgetContainer.setEndColor(Color.WHITE);
        // The calendar layout goes inside the container, so the lookups that follow find its
        // children through this view's hierarchy.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_ios_calendar_layout, mWidgetContainer);
        mParent = findViewById(R.id.calendar_parent);
        mWeekTv = findViewById(R.id.calendar_week);
        mDayTv = findViewById(R.id.calendar_day);
        TextView permission = findViewById(R.id.schedule_permission);
        Typeface t = Typeface.createFromAsset(getContext().getAssets(), "fonts/Aileron-Bold.ttf");
        mDayTv.setTypeface(t);
        mScheduleRecyclerView = findViewById(R.id.calendar_schedule);
        // The intent is resolved once here and captured by the listener; any exception from
        // starting it is dropped, so a tap with no matching activity does nothing.
        final Intent afterColorIntent = OsUtil.getCalenderIntent(getContext().getPackageManager());
        mParent.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            getContext().startActivity(afterColorIntent);
                        } catch (Exception e) {
                        }
                    }
                });
        mScheduleAdapter = new ScheduleAdapter();
        mScheduleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mScheduleRecyclerView.setAdapter(mScheduleAdapter);
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ViewGroup.LayoutParams mParentslp = mWidgetContainer.getLayoutParams();

        // The cast requires the widget to sit in a CellLayout; any other params type throws
        // ClassCastException.
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) getLayoutParams();
        int cellVSpan = lp.cellVSpan;
        int cellHSpan = lp.cellHSpan;

        // The container size is turned into a two-cell share, e.g. a height of 380 over 4 rows
        // gives 95*2 = 190, and a width of 292 over 2 columns gives 146*2 = 292.
        int h = mParentslp.height / cellVSpan * 2;
        int w = mParentslp.width / cellHSpan * 2;

        int size = Math.min(h, w);

        // Measuring mParent first gives the week and day views fresh measured heights for the row
        // calculation below.
        mParent.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));

        int t = this.scheduleItemHeight;
        // Two schedule rows split 88% of the area left after the week and day labels: (190*0.88 -
        // 40 - 60)/2 = 33.
        this.scheduleItemHeight = (int) ((h * 0.88 - mWeekTv.getMeasuredHeight() - mDayTv.getMeasuredHeight()) / 2);
        // The adapter is notified only when the height actually changes, so repeated measure
        // passes do not rebind.
        if (this.scheduleItemHeight != t) {
            mScheduleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // The date is read on each transition to visible, so it catches up after the day rolls
        // over while hidden.
        if (visibility == View.VISIBLE) {
            Calendar today = Calendar.getInstance();
            int today_day = today.get(Calendar.DAY_OF_MONTH);
            int today_week = today.get(Calendar.DAY_OF_WEEK);
            if (mDayTv != null) {
                MathUtils.setTextWithSuffix(today_day, "", mDayTv);
            }
            // Index 0 is empty so Calendar.DAY_OF_WEEK, which runs 1 (Sunday) to 7, indexes the
            // names directly; the < 8 check therefore always passes.
            String[] strsArray = new String[]{"", "SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};
            if (today_week < 8) {
                mWeekTv.setText(strsArray[today_week]);
            }
        }
        super.onWindowVisibilityChanged(visibility);
    }


    public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleHolder> {

        @NonNull
        @Override
        public final ScheduleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated with the parent only for layout params and is not attached;
            // RecyclerView attaches it itself.
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.widget_ios_calendar_schedule_item, parent, false);
            ScheduleHolder holder = new ScheduleHolder(view);

            TextView title = view.findViewById(R.id.schedule_title);
            TextView duration = view.findViewById(R.id.schedule_duration);
            ImageView cicle = view.findViewById(R.id.schedule_color);

            return holder;
        }

        @Override
        public final void onBindViewHolder(@NonNull ScheduleHolder holder, int position) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // Rows get the measured height once onMeasure has produced one.
            if (scheduleItemHeight != 0) {
                lp.height = scheduleItemHeight;
            }
            // Setting the params back makes the height change take effect on a recycled row.
            holder.itemView.setLayoutParams(lp);

            // No schedule data source is set up.
            throw null;
        }

        @Override
        public final int getItemCount() {
            // No schedule data source is set up.
            throw null;
        }
    }

    public class ScheduleHolder extends RecyclerView.ViewHolder {
        public ScheduleHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class ScheduleItem {}

}
