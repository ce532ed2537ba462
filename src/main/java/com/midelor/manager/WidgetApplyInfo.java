package com.midelor.manager;

import java.util.Objects;

/**
 * A widget style that the customization picker applied: its type, name and the address of its
 * resources (WidgetApplyTask posts it to the launcher's widgets, which keep the name and type).
 */
public class WidgetApplyInfo {
    public final String widgetType;
    public final String widgetName;
    public final String widgetUrl;

    public WidgetApplyInfo(String widgetType, String widgetName, String widgetUrl) {
        this.widgetType = widgetType;
        this.widgetName = widgetName;
        this.widgetUrl = widgetUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        WidgetApplyInfo info = (WidgetApplyInfo) other;
        return Objects.equals(widgetType, info.widgetType) && Objects.equals(widgetName, info.widgetName)
                && Objects.equals(widgetUrl, info.widgetUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(widgetType, widgetName, widgetUrl);
    }

    @Override
    public String toString() {
        return "WidgetApplyInfo(widgetType=" + widgetType + ", widgetName=" + widgetName + ", widgetUrl=" + widgetUrl + ")";
    }
}
