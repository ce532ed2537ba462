/*
 * Tests the video live wallpaper. It covers the preview screen that asks the system to switch to
 * VideoWallpaperService, the engine that plays the chosen video in a loop, muting, swapping the
 * video on a broadcast, and failure handling. The engine reads its video path from the
 * video_path_name preferences and its sound flag from the default preferences, so chooseVideo must
 * run before startEngine. startEngine creates the service and its engine, then reports a surface
 * and visibility in that order, which is when playback is checked to have started. Robolectric's
 * media player shadow stands in for playback, and each playable path is registered with it
 * beforehand.
 */
package com.welrovan.theme.store.livewallpaper.videowallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import launcher.note10.launcher.ContentRouting;
import launcher.note10.launcher.R;
import unnamed.VideoWallpaperEngine;

/** Video live wallpaper: the chosen video is played in a loop by the wallpaper service's engine. */
@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Each registered path gets a 5000 ms length and no preparation delay. gone.mp4 is never
        // registered and serves as the missing video.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/video/sea.mp4"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/video/sky.mp4"), new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    private void chooseVideo(String path, boolean voice) {
        // commit writes at once, so the engine created right after reads the new path and sound
        // flag.
        app.getSharedPreferences("video_path_name", Context.MODE_MULTI_PROCESS).edit().putString("video_path", path).commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("wallpaper_has_voice", voice).commit();
    }

    private VideoWallpaperEngine startEngine() {
        VideoWallpaperService service = Robolectric.setupService(VideoWallpaperService.class);
        VideoWallpaperEngine engine = (VideoWallpaperEngine) service.onCreateEngine();
        // Surface first, then visibility: startEngine hands back an engine whose player is
        // expected to be started.
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
        return engine;
    }

    @Test
    public void chosenVideoBecomesTheLiveWallpaperAndLoops() throws Exception {
        File video = new File(app.getFilesDir(), "sea.mp4");
        video.createNewFile();
        // The preview plays a real file in the app's files dir, so that path is registered with
        // the player shadow as well.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("wallpaper_has_voice", true).commit();
        // The preview plays the video; its button, once it plays, sets it as the live wallpaper.
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class,
                new Intent().putExtra("video_path", video.getPath())).setup().get();
        // Once the preview is playing, its button asks the system to change the live wallpaper and
        // closes the preview.
        preview.downloadButton.performClick();
        assertTrue(preview.isFinishing());
        // The change request is started through the application, not the preview, so it is read
        // from the application's shadow.
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", asked.getAction());
        ComponentName component = asked.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        assertEquals(VideoWallpaperService.class.getName(), component.getClassName());
        // The system finds the service as a wallpaper service of this package.
        assertTrue(app.getPackageManager().queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), 0)
                .stream().anyMatch(info -> info.serviceInfo.name.equals(VideoWallpaperService.class.getName())));

        VideoWallpaperEngine engine = startEngine();
        ShadowMediaPlayer player = shadowOf(engine.player);
        assertEquals(DataSource.toDataSource(video.getPath()), player.getDataSource());
        assertTrue(engine.player.isLooping());
        // With sound on, the engine sets the left volume to 0.5. Without sound, it is 0, as the
        // next test checks.
        assertEquals(0.5f, player.getLeftVolume(), 0f);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // Becoming invisible pauses the player, and the engine keeps the same player object.
        engine.onVisibilityChanged(false);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
    }

    @Test
    public void withoutVoiceTheVideoIsMutedAndChangeVideoReloadsIt() {
        chooseVideo("/sdcard/video/sea.mp4", false);
        VideoWallpaperEngine engine = startEngine();
        assertEquals(0f, shadowOf(engine.player).getLeftVolume(), 0f);
        chooseVideo("/sdcard/video/sky.mp4", false);
        // The broadcast is limited to this package. Idling the main looper delivers it, after
        // which the engine has loaded the newly chosen path.
        app.sendBroadcast(new Intent("change_video").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataSource.toDataSource("/sdcard/video/sky.mp4"), shadowOf(engine.player).getDataSource());
    }

    @Test
    public void aPlaybackErrorReleasesThePlayerAndSaysSo() {
        chooseVideo("/sdcard/video/sea.mp4", true);
        VideoWallpaperEngine engine = startEngine();
        // onError returns true, marking the error as handled. The engine then drops its player and
        // shows the video_error toast.
        assertTrue(engine.onError(engine.player, 1, 0));
        assertNull(engine.player);
        assertEquals(app.getString(R.string.video_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMissingVideoClearsTheWallpaperAndSaysSo() {
        chooseVideo("/sdcard/video/gone.mp4", true);
        VideoWallpaperEngine engine = startEngine();
        // A path with no file and no registered media leaves the engine without a player.
        assertNull(engine.player);
        assertEquals(app.getString(R.string.video_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVideoThatCannotBeDownloadedFreesTheButtonAndSaysSo() throws Exception {
        ContentRouting.install();
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, new Intent()
                .putExtra("video_url", "https://wallpaper.example/video/lost.mp4").putExtra("video_name", "lost")).setup().get();
        preview.downloadButton.performClick();
        // The download runs in the background, so the test waits up to about ten seconds for a
        // toast, idling the main looper between tries.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(app.getString(R.string.network_fail), ShadowToast.getTextOfLatestToast());
        // After the failure, the button can be clicked again.
        assertTrue(preview.downloadButton.isClickable());
    }
}
