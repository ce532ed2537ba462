package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The provider rows that the icon back and decoration sections read: the applied icon back
 * ("icon_back_name") and the applied decorations ("icon_decorator_name", names joined by ",").
 */
public final class AuthorityUris {
    public final Context context;
    public final ThemeStore store;
    public final ThemeStore uriHelper;
    public final GridProviderHelper provider;
    public final ContentUriBuilder uriBuilder;
    public final ArrayList decoratorNames = new ArrayList();
    /** The last icon back read from the provider. */
    public String iconBack;

    public AuthorityUris(Context context) {
        this.context = context.getApplicationContext();
        this.store = new ThemeStore(this.context);
        this.uriHelper = store;
        this.provider = new GridProviderHelper(this.context);
        this.uriBuilder = new ContentUriBuilder(this.context);
    }

    /** The icon back name kept in the provider's JSON ({"name": …}) or the plain name. */
    public static String parseIconBack(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new org.json.JSONObject(value).optString("name", null);
        } catch (org.json.JSONException e) {
            return value;
        }
    }

    /** The decoration names of a provider value ("a,b,c"). */
    public static ArrayList parseNames(String value) {
        ArrayList names = new ArrayList();
        if (!TextUtils.isEmpty(value)) {
            for (String name : Arrays.asList(value.split(","))) {
                if (!name.trim().isEmpty()) {
                    names.add(name.trim());
                }
            }
        }
        return names;
    }
}
