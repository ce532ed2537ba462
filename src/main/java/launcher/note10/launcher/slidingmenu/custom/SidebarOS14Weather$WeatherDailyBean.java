/*
 * Holds the hour label, icon and temperature views of one hourly forecast slot, so the weather
 * card can fill its slots in a loop.
 */
package launcher.note10.launcher.slidingmenu.custom;

import android.widget.ImageView;
import android.widget.TextView;

public final class SidebarOS14Weather$WeatherDailyBean {
    public final TextView hourTV;
    public final ImageView logoIV;
    public final TextView tempTV;

    public SidebarOS14Weather$WeatherDailyBean(TextView textView, ImageView imageView, TextView textView2) {
        this.hourTV = textView;
        this.logoIV = imageView;
        this.tempTV = textView2;
    }
}
