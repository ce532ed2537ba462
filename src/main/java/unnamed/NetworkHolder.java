package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.ArrayList;

/** The customization pickers that follow the network state (MultiActionReceiver kind 0). */
public final class NetworkHolder {
    public final ConnectivityManager connectivity;
    public final ArrayList<ActivityHolder> items = new ArrayList<>();

    public NetworkHolder(Context context) {
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
