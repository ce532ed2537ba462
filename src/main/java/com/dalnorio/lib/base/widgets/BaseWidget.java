package com.dalnorio.lib.base.widgets;

import android.appwidget.AppWidgetProvider;
import android.content.Context;

/** The base of the battery home-screen widgets; it keeps the context its last update came with. */
public abstract class BaseWidget extends AppWidgetProvider {
    public Context context;
}
