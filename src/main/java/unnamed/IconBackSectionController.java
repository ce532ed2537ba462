/*
 * The first result and any later upgrade both go through the same main-thread post. Each delivery
 * replaces mOptions instead of appending to it.
 */
package unnamed;

import android.content.Context;

import com.android.customization.model.decorator.IconMarkBean;
import com.lib.request.NodeBean;
import com.lib.request.Request;

import java.util.ArrayList;

/**
 * Loads the icon backs of the content server ("icon_back" list, resources IconMarkBean) into
 * mOptions (IconBackConsumer), then calls onOptionsLoaded on the main thread.
 */
public abstract class IconBackSectionController implements SectionController {
    /**
     * Base address that the decoration picker's requests also use.
     */
    public static final String BASE_URL = "https://res.launcher.example/launcher/";

    public ArrayList mOptions = new ArrayList();

    public void loadOptions(Context context) {
        Request.Companion.requestNodes(context, BASE_URL, "icon_back", "icon_back", new Request.Callback<IconMarkBean>() {
            @Override
            public void onResult(ArrayList<NodeBean<IconMarkBean>> list) {
                post(list);
            }

            @Override
            public void onUpgrade(ArrayList<NodeBean<IconMarkBean>> list) {
                post(list);
            }
        }, IconMarkBean.class);
    }

    private void post(ArrayList list) {
        // Posting to the main looper makes mOptions change and onOptionsLoaded run on the UI
        // thread, whichever thread delivered the callback.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            // Clearing first means an upgrade after a result replaces the options instead of
            // doubling them.
            mOptions.clear();
            list.forEach(new IconBackConsumer(this));
            onOptionsLoaded();
        });
    }

    public abstract void onOptionsLoaded();
}
