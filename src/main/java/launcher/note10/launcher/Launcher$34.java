/*
 * Orders ArrayLists by size, largest first, by subtracting the first list's size from the
 * second's.
 */
package launcher.note10.launcher;

import java.util.ArrayList;
import java.util.Comparator;

final class Launcher$34 implements Comparator {

	@Override // java.util.Comparator
	public final int compare(Object obj, Object obj2) {

		// Non-ArrayList arguments throw ClassCastException here. For sizes 3 and 5 the result is 5
		// - 3 = 2, so the five-item list sorts ahead.
		ArrayList arrayList = (ArrayList)obj;
		ArrayList arrayList2 = (ArrayList)obj2;

		// larger lists first
		return arrayList2.size() - arrayList.size();
	}

	public Launcher$34() {}
}
