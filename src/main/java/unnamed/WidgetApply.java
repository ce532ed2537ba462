/*
 * Value wrapper around a WidgetApplyInfo whose equality, hash code and string form all delegate to
 * the wrapped info.
 */
package unnamed;

import com.android.customization.picker.data.bean.WidgetApplyInfo;

public final class WidgetApply {
    public final WidgetApplyInfo widgetInfo;

    public WidgetApply(WidgetApplyInfo widgetApplyInfo) {
        this.widgetInfo = widgetApplyInfo;
    }

    public final boolean equals(Object other) {
        // The identity check comes first; otherwise it is equal only to another WidgetApply whose
        // info equals this one's.
        return this == other || ((other instanceof WidgetApply) && this.widgetInfo.equals(((WidgetApply) other).widgetInfo));
    }

    public final int hashCode() {
        return this.widgetInfo.hashCode();
    }

    public final String toString() {
        return "WidgetApply(widgetInfo=" + this.widgetInfo + ")";
    }
}
