package unnamed;

import android.media.MediaPlayer;

import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;

/**
 * Media player error listener that hands every playback error to the preview activity's
 * onPlayError.
 */
public final class VideoPreviewErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoPreviewActivity activity;

    public VideoPreviewErrorListener(VideoPreviewActivity videoPreviewActivity) {
        this.activity = videoPreviewActivity;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        int state = VideoPreviewActivity.sState;
        this.activity.onPlayError();
        // Returning false marks the error as unhandled, so MediaPlayer then calls its completion
        // listener if one is set.
        return false;
    }
}
