/*
 * Wraps a WidgetApplyInfo as a ThemeWidgetEvent whose equality, hash and text come from that info
 * alone, passing null to the parent.
 */
package unnamed;

import com.midelor.manager.ThemeWidgetEvent;
import com.midelor.manager.WidgetApplyInfo;

public final class WidgetApplyEvent extends ThemeWidgetEvent {
    public final WidgetApplyInfo widgetInfo;

    public WidgetApplyEvent(WidgetApplyInfo widgetInfo) {
        super(null);
        this.widgetInfo = widgetInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another WidgetApplyEvent can match; other ThemeWidgetEvent types compare unequal
        // even with the same info.
        if (!(obj instanceof WidgetApplyEvent)) {
            return false;
        }
        WidgetApplyEvent widgetApplyEvent = (WidgetApplyEvent) obj;
        return CommonUtils.areEqual(this.widgetInfo, widgetApplyEvent.widgetInfo);
    }

    @Override
    public final int hashCode() {
        // Matches equals: two events with equal infos give equal hashes.
        return this.widgetInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "WidgetApply(widgetInfo=" + this.widgetInfo + ")";
    }
}
