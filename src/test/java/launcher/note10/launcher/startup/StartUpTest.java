/*
 * Checks, under Robolectric, that starting the app leaves its start-up state in place: storage
 * paths rooted at the external files directory, the online wallpaper list, the variant name, a
 * default preference, and a persisted periodic job run by AliveJobService.
 */
package launcher.note10.launcher.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.preference.PreferenceManager;

import launcher.note10.launcher.LauncherApplication;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.alive.AliveJobService;
import launcher.note10.launcher.util.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LauncherVariantConfig;
import unnamed.RenmeRiaPaths;
import unnamed.WallpaperCatalog;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /** The manifest's androidx.startup provider runs the four initializers as the app starts. */
    @Test
    public void appStartRunsTheInitializersAndSchedulesTheAliveJob() {
        Application app = RuntimeEnvironment.getApplication();
        // Brings up the app's providers before any assertion, since every value checked below is
        // only set once the initializers have run.
        TestApps.createProviders();
        // The expected paths are built from the external files directory, not written out in full,
        // so they match wherever the test environment places that directory.
        String files = app.getExternalFilesDir(null).getPath();
        assertEquals(files, LauncherApplication.ROOT_PATH);
        assertEquals(files + "/launcher_note10", FileUtil.getBasePath());
        assertEquals(files + "/.ThemePlay/wallpaper/renmeRia/renmeria_cfg_new", RenmeRiaPaths.cfgPath);
        assertEquals(7, WallpaperCatalog.onlineUrls.size());
        assertEquals("perfect_note", LauncherVariantConfig.variantName);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).contains("prime_random_free"));

        // Looks up the pending job by the id it was scheduled with; a null result means nothing
        // was scheduled during start-up.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(1010);
        assertNotNull(job);
        assertEquals(AliveJobService.class.getName(), job.getService().getClassName());
        // The interval is in milliseconds, so 7200000 is a period of two hours.
        assertEquals(7200000L, job.getIntervalMillis());
        assertTrue(job.isPersisted());
    }
}
