/*
 * Lists the cities held in the controller's cityLocations, one TextView row each. The adapter
 * keeps no copy: count, items and rows all read the controller's list directly. Each row carries
 * its city as tag, so the controller, acting as click listener, can tell which one was tapped.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import launcher.note10.launcher.R;

/** The places that a city search found; a tap on one goes to the weather settings' onClick. */
public final class LocationAdapter extends BaseAdapter {
    private final WeatherSettingsController controller;

    public LocationAdapter(WeatherSettingsController controller) {
        this.controller = controller;
        // Replaces any earlier list with an empty one, so the adapter starts with no rows.
        controller.cityLocations = new ArrayList();
    }

    @Override
    public int getCount() {
        return controller.cityLocations.size();
    }

    @Override
    public Object getItem(int position) {
        return controller.cityLocations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.weather_location_item, parent, false);
            // Set only when a row is first inflated, because a recycled row already has it.
            row.setOnClickListener(controller);
        }
        CityLocation city = (CityLocation) getItem(position);
        row.setText(city.name);
        // The tag is refreshed on every bind, so a recycled row never reports the city it showed
        // before.
        row.setTag(city);
        return row;
    }
}
