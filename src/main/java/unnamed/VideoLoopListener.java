package unnamed;

import android.media.MediaPlayer;

import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;

public final class VideoLoopListener implements MediaPlayer.OnCompletionListener {
  public final VideoPreviewActivity mActivity;
  
  public VideoLoopListener(VideoPreviewActivity paramVideoPreviewActivity) {
    this.mActivity = paramVideoPreviewActivity;
  }
  
  @Override
  public final void onCompletion(MediaPlayer paramMediaPlayer) {
    if (paramMediaPlayer != null) {
      // The display is detached before rewinding and reattached afterwards, so the player stays tied
      // to the preview surface. A null player is ignored.
      paramMediaPlayer.setDisplay(null);
      paramMediaPlayer.seekTo(0);
      paramMediaPlayer.setDisplay(this.mActivity.surfaceView.getHolder());
      paramMediaPlayer.start();
    } 
  }
}
