package support;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.WallpaperSetActivity;

import java.io.File;

/**
 * A tap in MineWallpaperView's grid: the first tile picks a photo (MineTabActivity's picker hands
 * it to the wallpaper screen), another opens that wallpaper in WallpaperSetActivity.
 */
public final class WallpaperListener implements AdapterView.OnItemClickListener {
    public final MineWallpaperView view;

    public WallpaperListener(MineWallpaperView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        if (position == 0) {
            view.activity.pickMediaLauncher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
            return;
        }
        Intent intent = new Intent(view.context, WallpaperSetActivity.class);
        intent.setData(Uri.fromFile((File) view.adapter.getItem(position)));
        view.context.startActivity(intent);
    }
}
