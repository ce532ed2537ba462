/*
 * One footprint trail: a fixed set of alternating left and right feet sharing one colour, one
 * cycle length and one per-foot fade time.
 */
package launcher.note10.launcher.liveEffect.footprint;

import android.graphics.Color;

import java.util.ArrayList;

final class FootItem {
    long startTime;
    final int cycleTime;
    final int aliveTime;
    int color;

    final ArrayList<Foot> feet;
    final FootPrint footPrint;

    FootItem(FootPrint fp, int count, int time) {
        footPrint = fp;
        startTime = 0;
        color = Color.WHITE;
        cycleTime = time;
        // Each foot stays visible for a quarter of the cycle, e.g. 10000 ms gives 2500 ms.
        aliveTime = cycleTime / 4;
        feet = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            final Foot item = new Foot();
            item.beginDraw = false;
            item.isLeft = i % 2 == 0;
            feet.add(item);
        }
    }
}
