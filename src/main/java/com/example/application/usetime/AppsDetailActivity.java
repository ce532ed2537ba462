/*
 * Lists usage records for one of seven days and lets the user step between them with two arrows.
 * dayOffset is the shared state: 0 is the first label, built from the current time, and 6 is the
 * oldest. The same value goes to loadDay and indexes dateLabels. Each step calls loadDay before
 * showDay, because showDay builds a new adapter from whatever getRecords returns at that moment.
 */
package com.example.application.usetime;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midelor.ToolbarActivity;

import java.util.ArrayList;

import launcher.note10.launcher.R;

import unnamed.DisplayUtils;
import unnamed.UsageAdapter;
import unnamed.UsageRepository;

public class AppsDetailActivity extends ToolbarActivity implements View.OnClickListener {

    public UsageRepository usageRepository;
    /**
     * Seven formatted dates; index n is n days before the moment onCreate ran.
     */
    public ArrayList dateLabels;
    public ImageView rightArrow, leftArrow;
    public int dayOffset = 0;
    public TextView titleDate;
    public RecyclerView recyclerView;

    /**
     * Disables the arrow that would leave the 0 to 6 range and sets the title. It then rebinds the
     * list with a new adapter and layout manager on every call. At offsets 1 to 5, both arrows are
     * enabled with their normal images.
     */
    public final void showDay(int dayOffset) {
        if (dayOffset == 6) {
            leftArrow.setImageResource(R.drawable.turn_left_off);
            leftArrow.setEnabled(false);
        } else if (dayOffset == 0) {
            rightArrow.setEnabled(false);
            rightArrow.setImageResource(R.drawable.turn_right_off);
        } else {
            leftArrow.setImageResource(R.drawable.turn_left);
            rightArrow.setImageResource(R.drawable.turn_right);
            leftArrow.setEnabled(true);
            rightArrow.setEnabled(true);
        }

        titleDate.setText((CharSequence) dateLabels.get(dayOffset));
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        ArrayList statisticsList = usageRepository.getRecords();
        UsageAdapter statisticsAdapter = new UsageAdapter();
        statisticsAdapter.items = statisticsList;
        UsageRepository.getInstance(this);
        recyclerView.setAdapter(statisticsAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.arrow_left) {
            // The bound matches the disabled arrow; pre-increment means loadDay and showDay get
            // the new offset, so from 2 a left tap loads 3.
            if (dayOffset < 6) {
                usageRepository.loadDay(++dayOffset);
                showDay(dayOffset);
            }
        } else if (id == R.id.arrow_right) {
            // Mirror of the left arrow: from 3 a right tap loads 2, and nothing happens at 0.
            if (dayOffset > 0) {
                usageRepository.loadDay(--dayOffset);
                showDay(dayOffset);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_apps_details);
        int initialIndex = dayOffset;
        // Date labels for today and the six days before
        ArrayList labels = new ArrayList<>();
        for (int day = 0; day < 7; day++) {
            // Subtracts whole 24-hour spans from now; day 6 subtracts 518,400,000 ms.
            long time = System.currentTimeMillis() - day * 86400000L;
            DisplayUtils.dateFormat.format(Long.valueOf(time));
            labels.add(DisplayUtils.dateFormat.format(Long.valueOf(time)));
        }
        dateLabels = labels;
        usageRepository = UsageRepository.getInstance(this.getApplicationContext());
        // The repository is loaded for offset 0 before showDay reads its records.
        usageRepository.loadDay(initialIndex);
        leftArrow = findViewById(R.id.arrow_left);
        rightArrow = findViewById(R.id.arrow_right);
        titleDate = findViewById(R.id.title_date);
        recyclerView = findViewById(R.id.rv_show_statistics);
        showDay(dayOffset);
    }
}
