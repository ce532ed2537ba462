/*
 * Applies one of five conversions chosen by kind, and any value outside 0 to 3 falls to the
 * AppEntry case.
 */
package unnamed;

import com.android.customization.model.color.ColorCustomOption;

import kotlin.Unit;

public final class TransformFunction implements Callback {
    public final int kind;

    public TransformFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p) {
        int i = this.kind;
        switch (i) {
            case 0:
                String str = (String) p;
                str.getClass();

                return str;
            case 1:
                Node node = (Node) p;
                if (node instanceof ListNode) {
                    // Nodes of other types, and null, give null.
                    return (ListNode) node;
                }
                return null;
            case 2:
                ColorCustomOption.ColorCustomInfo colorCustomInfo = (ColorCustomOption.ColorCustomInfo) p;
                colorCustomInfo.getClass();

                // A hashCode of 42 becomes the string "42".
                return String.valueOf(colorCustomInfo.hashCode());
            case 3:
                int intValue = ((Integer) p).intValue();
                // For example, 0 gives FALSE, and both 5 and -1 give TRUE.
                if (intValue != 0) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            default:
                AppEntry appEntry = (AppEntry) p;
                appEntry.getClass();

                // The entry is only null-checked, and the result is always Unit.INSTANCE.
                return Unit.INSTANCE;
        }
    }
}
