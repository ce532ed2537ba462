package launcher.note10.launcher.slidingmenu.custom;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.weather.widget.WidgetWeatherActivity;

/**
 * Tap handler of two sidebar cards, chosen by action: 0, the weather card, opens the weather
 * screen and registers the card, so a location chosen there comes back through onUpdated; any
 * other, the storage card of SidebarBatteryAndStorage, opens the storage settings.
 */
final class SidebarOS14Weather$1 implements View.OnClickListener {
            private final int action;
            private final ViewGroup group;

            SidebarOS14Weather$1(ViewGroup group, int action) {
                this.group = group;
                this.action = action;
            }

            @Override
            public final void onClick(View view) {
                int action = this.action;
                ViewGroup group = this.group;
                switch (action) {
                    case 0:
                        SidebarOS14Weather weather = (SidebarOS14Weather) group;
                        WidgetWeatherActivity.startWeatherActivity(weather.getContext());
                        WidgetWeatherActivity.addListener(weather);
                        break;
                    default:
                        Context context = group.getContext();
                        Intent intent = new Intent("android.settings.INTERNAL_STORAGE_SETTINGS");
                        try {
                            context.startActivity(intent);
                            return;
                        } catch (Exception e) {
                            return;
                        }
                }

            }
}
