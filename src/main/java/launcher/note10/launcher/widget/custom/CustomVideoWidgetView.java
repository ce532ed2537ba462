/*
 * Shows a silent video inside the widget frame, drawn through a TextureView. init$2 inflates the
 * view and registers this widget as its surface listener. Once the texture exists, a Surface is
 * wrapped around it and playRandomVideo builds a MediaPlayer on it; when the texture is destroyed,
 * both the player and the surface are released. mPlayer and mSurface are the shared state:
 * playback starts only while a surface exists, and each new video replaces the previous player.
 */
package launcher.note10.launcher.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import launcher.note10.launcher.R;
import launcher.note10.launcher.widget.video.VideoResourceManager;
import launcher.note10.launcher.widget.video.VideoWidgetBottomDialogFragment;

import unnamed.ActionClickListener2;
import unnamed.BitmapColorUtil;
import unnamed.TaskDispatcher2;

/**
 * The video widget: plays, muted, one of the videos downloaded for the resource chosen in its
 * picker (VideoWidgetBottomDialogFragment, which a tap opens), and another of them, picked at
 * random, each time one ends.
 */
public final class CustomVideoWidgetView extends OSBasicWidget implements TextureView.SurfaceTextureListener {
    public TextureView videoTextureView;
    /**
     * At most one player at a time; null when nothing plays or preparing failed.
     */
    private MediaPlayer mPlayer;
    /**
     * Non-null only between onSurfaceTextureAvailable and onSurfaceTextureDestroyed.
     */
    private Surface mSurface;
    private final Random mRandom = new Random();

    public CustomVideoWidgetView(Context context, AttributeSet attrs) {
        super(context);
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.video_widget);
    }

    @Override
    public final void init$2() {
        super.init$2();
        mWidgetContainer.setStartColor(Color.BLACK);
        mWidgetContainer.setEndColor(Color.BLACK);
        LayoutInflater.from(getContext()).inflate(R.layout.custom_video_widget_layout, mWidgetContainer, true);
        videoTextureView = mWidgetContainer.findViewById(R.id.video_texture);
        // Playback is started from the texture callback rather than here, because the texture's
        // surface is not ready until the view is laid out.
        videoTextureView.setSurfaceTextureListener(this);
        mWidgetContainer.setOnClickListener(new ActionClickListener2(this, 4));
    }

    /** A tap: the picker of the videos, which sets this widget's video. */
    public static void handleClick(CustomVideoWidgetView view) {
        VideoWidgetBottomDialogFragment fragment = new VideoWidgetBottomDialogFragment();
        // Set before show, so the dialog can reach this widget once it runs.
        fragment.videoWidgetView = view;
        fragment.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(),
                "VideoWidgetBottomDialogFragment");
    }

    /** Plays a video of the chosen resource, picked at random; nothing while none is chosen or there. */
    public void playRandomVideo() {
        String name = BitmapColorUtil.getVideoWidgetName(getContext(), widgetId);
        // With no resource chosen for this widgetId, or no surface to draw on, the current player
        // is left as it is.
        if (name == null || mSurface == null) {
            return;
        }
        List videos = VideoResourceManager.getLocalVideos(getContext(), name);
        if (videos.isEmpty()) {
            return;
        }
        // For example, with 3 files nextInt(3) yields 0, 1 or 2; the same file can come up twice
        // in a row.
        File video = (File) videos.get(mRandom.nextInt(videos.size()));
        // The old player is released before the new one takes the surface.
        releasePlayer();
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        try {
            player.setDataSource(video.getAbsolutePath());
            player.setSurface(mSurface);
            player.setVolume(0f, 0f);
            // prepareAsync returns at once; playback begins only from this callback, once the file
            // is prepared.
            player.setOnPreparedListener(MediaPlayer::start);
            // post runs the next step from this view's main-thread queue rather than inside the
            // player's callback.
            player.setOnCompletionListener(mp -> post(new TaskDispatcher2(this, 4)));
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // setDataSource can throw IOException and the setters IllegalStateException; either
            // way the half-built player is released and nothing plays.
            releasePlayer();
        }
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        playRandomVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player goes first, so it stops writing to the surface before that surface is
        // released.
        releasePlayer();
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
