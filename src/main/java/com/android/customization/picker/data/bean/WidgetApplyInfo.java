package com.android.customization.picker.data.bean;

/** The applied widget style as the customization picker's own screens hold it (WidgetApply). */
public class WidgetApplyInfo extends com.midelor.manager.WidgetApplyInfo {
    public WidgetApplyInfo(String widgetType, String widgetName, String widgetUrl) {
        super(widgetType, widgetName, widgetUrl);
    }
}
