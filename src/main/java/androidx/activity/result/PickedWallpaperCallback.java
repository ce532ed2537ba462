package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.welrovan.theme.store.WallpaperSetActivity;

/**
 * The photo picker's answer to a store screen (kind 3: MineTabActivity's "my wallpapers" page):
 * the picked picture opens in WallpaperSetActivity; nothing happens when none was picked.
 */
public final class PickedWallpaperCallback implements ActivityResultCallback<Uri> {
    public final Activity activity;
    public final int kind;

    public PickedWallpaperCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (uri != null) {
            Intent intent = new Intent(activity, WallpaperSetActivity.class);
            intent.setData(uri);
            activity.startActivity(intent);
        }
    }
}
