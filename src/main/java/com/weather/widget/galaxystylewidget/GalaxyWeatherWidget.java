package com.weather.widget.galaxystylewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.weather.widget.LiuDigtalClock;

import launcher.note10.launcher.R;

import unnamed.CityLocation;
import unnamed.ClickActionHandler;

/**
 * The weather clock in the galaxy style: a tap on its weather opens the weather settings for the
 * place it shows (ClickActionHandler 6), and it follows what is chosen there.
 */
public class GalaxyWeatherWidget extends LiuDigtalClock {
    /** The place and weather shown. */
    public CityLocation widgetInfo;

    public GalaxyWeatherWidget(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View weather = findViewById(R.id.weather_layout);
        weather.setOnClickListener(new ClickActionHandler(this, 6));
        widgetInfo = getWeatherInfo(this);
    }

    @Override
    public void onUpdated(CityLocation cityLocation) {
        super.onUpdated(cityLocation);
        widgetInfo = cityLocation;
    }
}
