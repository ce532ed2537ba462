/*
 * Routes clicks to one of four handlers chosen by kind, with first and second holding that
 * handler's objects. Kind 0 takes a play-pause ImageView and a ComposeWidgetView, 1 a
 * DecorationAdapter and an OptionViewHolder, 2 a video list adapter and an item, and every other
 * value SharedPreferences and a tips View. The casts in each handler rely on the constructor
 * receiving objects that match kind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.session.MediaController;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.welrovan.cmnwidgetsdk.ComposeWidgetView;

import launcher.note10.launcher.R;
import launcher.note10.launcher.widget.video.VideoWidgetBottomDialogFragment;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiClickListener(int i, Object a, Object b) {
        this.kind = i;
        this.first = a;
        this.second = b;
    }

    private void onPlayPauseClick(View view) {
        Toast toast;
        MediaController.TransportControls transportControls;
        MediaController.TransportControls transportControls2;
        ImageView imageView = (ImageView) this.first;
        // Without notification access the button is not toggled; the user is sent to the settings
        // screen instead.
        if (CommonUtils.hasNotificationAccess(imageView.getContext())) {
            // The selected state tracks playback: a selected button means playing, so a click
            // clears it and pauses, and otherwise sets it and plays. The command is skipped when
            // there is no media controller or no transport controls, but the button still flips.
            if (imageView.isSelected()) {
                ImageView playPauseBtn = (ImageView) this.first;
                playPauseBtn.setSelected(false);
                MediaController mediaController = ((ComposeWidgetView) this.second).mediaController;
                if (mediaController != null) {
                    transportControls2 = mediaController.getTransportControls();
                    if (transportControls2 != null) {
                        transportControls2.pause();
                    }
                }
            } else {
                ImageView playPauseBtn = (ImageView) this.first;
                playPauseBtn.setSelected(true);
                MediaController mediaController = ((ComposeWidgetView) this.second).mediaController;
                if (mediaController != null) {
                    transportControls = mediaController.getTransportControls();
                    if (transportControls != null) {
                        transportControls.play();
                    }
                }
            }
        } else {
            ImageView view2 = imageView;
            Context playPauseBtnContext = view2.getContext();
            playPauseBtnContext.getClass();
            // The button's context must be an Activity, or this cast throws ClassCastException
            // before the try is entered.
            Activity activity = (Activity) playPauseBtnContext;
            try {
                Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ? new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS") : new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                // If opening the listener settings or showing the toast throws, the catch shows
                // the toast and opens the general settings screen instead.
                activity.startActivity(intent);
                Toast toast2 = Toast.makeText(activity, R.string.access_notification_toast, Toast.LENGTH_LONG);
                toast = toast2;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    CommonUtils.fixToast(toast);
                }
                toast2.show();
            } catch (Exception e) {

                e.printStackTrace();
                Toast toast3 = Toast.makeText(activity, R.string.access_notification_toast, Toast.LENGTH_LONG);
                toast = toast3;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    CommonUtils.fixToast(toast);
                }
                toast3.show();
                Intent settingsIntent = new Intent("android.settings.SETTINGS");
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(settingsIntent);
            }
        }
    }

    private static void onWallpaperTipsClick(View it, Object obj, Object obj2) {
        SharedPreferences preferences = (SharedPreferences) obj;
        View tipsView = (View) obj2;
        // commit writes synchronously, so the tip stays hidden on the next launch.
        preferences.edit().putBoolean("is_first_wallpaper_tips", false).commit();
        tipsView.setVisibility(View.GONE);
    }

    private static void onDecorationClick(View view, Object obj, Object obj2) {
        DecorationAdapter adapter = ((DecorationAdapter) obj);
        int position = ((OptionViewHolder) obj2).getBindingAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, returned when the holder is no longer bound to an
        // adapter position, so such a click is ignored.
        if (position == -1) {
            return;
        }
        adapter.selectedIndex = position;
        // The whole list is redrawn so that every row rebinds against the new selectedIndex; the
        // listener then receives that index boxed as an Integer.
        adapter.notifyDataSetChanged();
        adapter.listener.invoke(Integer.valueOf(adapter.selectedIndex));
    }

    private static void onVideoItemClick(View view, Object obj, Object obj2) {
        VideoWidgetBottomDialogFragment.VideoListAdapter.dispatchDownloadClick((VideoWidgetBottomDialogFragment.VideoListAdapter) obj, (VideoWidgetBottomDialogFragment.VideoItem) obj2);
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                onPlayPauseClick(it);
                return;
            }
            case 1: {
                onDecorationClick(it, first, second);
                return;
            }
            case 2: {
                onVideoItemClick(it, first, second);
                return;
            }
            // Any kind other than 0, 1 or 2, for example 3, lands here.
            default: {
                onWallpaperTipsClick(it, first, second);
                return;
            }
        }
    }
}
