/*
 * Sidebar card with a memory ring and an optional battery ring, both SidebarCircleView, plus text
 * for each. The memory reading is queued through TaskExecutor and stored in currentHadUsedMemory.
 * The ring and used/total text are then updated through post on the view. The battery level comes
 * from the Intent that HashUtils.registerReceiver returns for ACTION_BATTERY_CHANGED.
 * onSlidMenuOpened does both reads: once from the constructor and again on each later call, though
 * memory is queued only while no usage has been recorded. onMeasure overrides text sizes with a
 * shared sidebar size when that size is positive.
 */
package launcher.note10.launcher.slidingmenu.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.HashMap;

import launcher.note10.launcher.R;
import launcher.note10.launcher.slidingmenu.BaseContainer;
import launcher.note10.launcher.slidingmenu.custom.SidebarOS14Weather;
import launcher.note10.launcher.util.OsUtil;

import unnamed.HashUtils;
import unnamed.MathUtils;
import unnamed.TaskExecutor;

public class MemoryStorageCardView extends BaseContainer {
    public final static int NO_FLAGS = 0;

    private final SidebarCircleView memoryCircleView;
    private final TextView allMemoryTv;
    private final TextView hadUsedMemoryTv;
    private final TextView batteryLevelTv;
    private final SidebarCircleView batteryCircleView;


    public MemoryStorageCardView(Context context, AttributeSet set) {
        super(context, set);

        LayoutInflater.from(context).inflate(R.layout.lib_sidebar_memory_storage_view, this, true);

        memoryCircleView = findViewById(R.id.memory_circle_view);
        allMemoryTv = findViewById(R.id.memory_all);
        hadUsedMemoryTv = findViewById(R.id.memory_use);
        batteryLevelTv = findViewById(R.id.battery_level);
        final View memoryContainer = findViewById(R.id.side_memory_container);

        // The drawable must be a BitmapDrawable or this cast throws ClassCastException.
        memoryCircleView.setCenterIcon(((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.side_bar_memory_icon)).getBitmap());

        batteryCircleView = findViewById(R.id.battery_circle_view);
        // The battery ring and its container may be absent from the layout, so each battery use is
        // null-checked; the memory views are used without checks.
        if (batteryCircleView != null) {
            batteryCircleView.setCenterIcon(((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.side_bar_battery_icon)).getBitmap());
        }

        // Ascending upper bounds: the ring picks the first level the percent does not exceed, so
        // 0.03 maps to level 1, 0.15 to level 2, and anything up to 1.0 to level 3.
        final float[] batteryPercentLevels = {5 / 100f, 20 / 100f, 1.0f};
        final HashMap<Float, Integer> batteryPercentColors = new HashMap<>();
        batteryPercentColors.put(batteryPercentLevels[0], 0xFFff3333);  //level 1
        batteryPercentColors.put(batteryPercentLevels[1], 0xFFffc633);  //level 2
        batteryPercentColors.put(batteryPercentLevels[2], 0xFF62c261);  //level 3
        if (batteryCircleView != null) {
            batteryCircleView.setPercentColor(batteryPercentLevels, batteryPercentColors);
        }

        // With 0.9 as the highest bound, memory use above 90% matches no level and keeps the
        // ring's default arc colour; 0.7 maps to level 2.
        final float[] percentLevels = {60 / 100f, 80 / 100f, 90 / 100f};
        final HashMap<Float, Integer> percentColors = new HashMap<>();
        percentColors.put(percentLevels[0], 0xFF33a0ff);  //level 1
        percentColors.put(percentLevels[1], 0xFFffc633);  //level 2
        percentColors.put(percentLevels[2], 0xFFff3333);  //level 3
        memoryCircleView.setPercentColor(percentLevels, percentColors);

        // clicking the memory card does nothing
        memoryContainer.setOnClickListener(view -> {
        });

        View batteryContainer = findViewById(R.id.side_battery_container);
        if (batteryContainer != null) {
            batteryContainer.setOnClickListener(view -> {
                Context ctx = getContext();
                int flags = NO_FLAGS;
                try {
                    // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity context; an
                    // exception from startActivity, such as no handler for the action, leaves the
                    // click with no effect.
                    Intent intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                } catch (Exception e) {
                }
            });
        }

        // Fills both rings at construction instead of waiting for the first open.
        onSlidMenuOpened();
    }

    /**
     * Used memory is total minus available, and it is recorded on the card before the UI update is
     * posted. The percent divides both values after integer division by 1024 and is clamped to
     * 0..1. The text shows used memory divided by 1024 three times with one decimal, then total
     * rounded up: used 3221225472 and total 6000000000 give "3.0/6".
     */
    public static void updateMemoryUsage(MemoryStorageCardView slidingMenuCardView) {
        final long allMemory = OsUtil.getTotalMemorytoLong();
        final long hadUsedMemory = slidingMenuCardView.currentHadUsedMemory = allMemory - OsUtil.getAvailMemorytoLong(slidingMenuCardView.getContext());
        slidingMenuCardView.post(() -> {
            float percent = Math.min(1F, Math.max(0F, ((hadUsedMemory / 1024) / (float) (allMemory / 1024))));
            slidingMenuCardView.memoryCircleView.setPercent(percent);
            DecimalFormat format = new DecimalFormat("###0.0");

            String txt = format.format(hadUsedMemory / 1024d / 1024d / 1024d) + "/" +
                    (int) Math.ceil(allMemory / 1024d / 1024d / 1024d);
            slidingMenuCardView.hadUsedMemoryTv.setText(txt);
        });
    }

    /**
     * Zero means no reading yet; onSlidMenuOpened relies on this so that only the first memory
     * read is queued.
     */
    private long currentHadUsedMemory = 0;


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float maxTextSize = SidebarOS14Weather.maxSideBarTextSize;
        // A non-positive shared size leaves the layout's text sizes as they are; setTextSize
        // interprets the value as sp.
        if (0 < maxTextSize) {
            if (hadUsedMemoryTv != null) {
                hadUsedMemoryTv.setTextSize(maxTextSize);
            }
            if (allMemoryTv != null) {
                allMemoryTv.setTextSize(SidebarOS14Weather.maxSideBarTextSize);
            }
            if (batteryLevelTv != null) {
                batteryLevelTv.setTextSize(SidebarOS14Weather.maxSideBarTextSize);
            }
        }
    }

    @Override
    public final void onSlidMenuOpened() {
        // Once a non-zero reading is stored, later opens skip the memory refresh.
        if (currentHadUsedMemory == 0) {
            TaskExecutor.execute(() -> updateMemoryUsage(MemoryStorageCardView.this));
        }
        if (batteryCircleView != null) {
            Intent batteryIntent = HashUtils.registerReceiver(Intent.ACTION_BATTERY_CHANGED, getContext(), null, 2);
            if (batteryIntent != null) {
                // The level defaults to 100 when the extra is missing and is read as a percentage,
                // so 42 becomes 0.42 on the ring and "42%" in the text.
                int level = batteryIntent.getIntExtra("level", 100);
                float percent = level * 0.01f;
                batteryCircleView.setPercent(percent);
                MathUtils.setNumberText(level, "%", batteryLevelTv);
            }
        }
    }

}
