/*
 * Finds the content provider registered under this app's package name plus ".grid_control" and
 * keeps it only if the app may read from it. buildUri forms content URIs on that provider's
 * authority and dereferences provider, so callers must check that provider is non-null first.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Objects;

public final class GridProviderHelper {
    public final Context context;
    public ProviderInfo provider;

    public GridProviderHelper(Context context) {
        String authority;
        this.context = context;
        Intent resolveIntent = new Intent("android.intent.action.MAIN").addCategory(
                "android.intent.category.HOME");
        context.getPackageManager().resolveActivity(resolveIntent, 65664);
        authority = context.getPackageName() + ".grid_control";
        ProviderInfo _provider = null;
        if (!TextUtils.isEmpty(authority)) {
            _provider = context.getPackageManager().resolveContentProvider(authority, 0);
        }
        this.provider = _provider;
        Objects.toString(_provider);
        // A provider with no read permission is kept; one whose read permission this app has not
        // been granted is discarded.
        if (_provider != null && !TextUtils.isEmpty(_provider.readPermission)
                && context.checkSelfPermission(_provider.readPermission) != PackageManager.PERMISSION_GRANTED) {
            this.provider = null;
        }
    }

    public final Uri buildUri(String str) {
        return new Uri.Builder().scheme("content").authority(this.provider.authority).appendPath(
                str).build();
    }
}
