/*
 * Counts how often each int in an array occurs and keeps the value-to-count map in counts. It then
 * hands a list of FrequencyEntry pairs to FrequencySorter.
 */
package unnamed;

import j$.util.Map$_EL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class IntFrequencyCounter {
    public HashMap counts;

    public final void countValues(int[] values, int ignored) {
        HashMap<Integer, Integer> map = new HashMap<>();

        for (int value : values) {
            // merge stores 1 for a value seen the first time. Otherwise it combines the old count
            // with 1 through CountSumFunction.
            Map$_EL.merge(map, value, 1, new CountSumFunction());
        }
        // Each call replaces counts rather than adding to it, and an empty array gives an empty
        // map.
        this.counts = map;
        ArrayList<FrequencyEntry> entries = new ArrayList<>();

        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            entries.add(new FrequencyEntry(entry.getKey(), entry.getValue()));
        }
        (new FrequencySorter(entries)).sort();
    }
}
