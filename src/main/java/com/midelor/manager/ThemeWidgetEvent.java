/*
 * Keep-annotated abstract event base whose constructor accepts an owner without storing it.
 */
package com.midelor.manager;

import androidx.annotation.Keep;

import unnamed.ThemeWidgetOwner;

@Keep
public abstract class ThemeWidgetEvent {
    private ThemeWidgetEvent() {
    }

    public ThemeWidgetEvent(ThemeWidgetOwner themeWidgetOwner) {
        this();
    }
}
