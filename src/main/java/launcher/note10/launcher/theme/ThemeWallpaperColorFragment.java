/*
 * Fragment that reads a WallpaperInfo from its arguments in onCreate, then in onCreateView
 * inflates its layout and runs color extraction on the hosting activity's default display. The
 * Android lifecycle calls onCreate before onCreateView, so mWallpaper is set before the view
 * exists. A nested SurfaceHolder callback keeps mIsSurfaceCreated in step with a surface's
 * lifetime.
 */
package launcher.note10.launcher.theme;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.wallpaper.model.WallpaperInfo;
import extractor.ColorExtractor;
import injector.ThemeInjector;
import provider.ThemeInjectorProvider;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ThemeWallpaperColorFragment extends Fragment {
    /**
     * Assigned in onCreate from the arguments bundle, so the fragment must be created with a
     * WallpaperInfo stored under that key.
     */
    protected WallpaperInfo mWallpaper;
    private final ThemeInjector mInjector;
    /**
     * True only between surfaceCreated and surfaceDestroyed of WallpaperSurfaceCallback; starts
     * false.
     */
    boolean mIsSurfaceCreated;

    static {
        Executors.newCachedThreadPool();
    }

    public ThemeWallpaperColorFragment() {
        new AtomicInteger(0);
        // Taken once at construction, so the injector is already set when lifecycle methods run.
        mInjector = ThemeInjectorProvider.provideInjector();
        mIsSurfaceCreated = false;
    }

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws NullPointerException if the fragment has no arguments bundle.
        this.mWallpaper = (WallpaperInfo) this.getArguments().getParcelable("");
        this.requireContext().getApplicationContext();
        this.mWallpaper.getClass();
        this.requireContext();
        this.mWallpaper.getClass();
        this.getContext();
        this.mInjector.getClass();
        this.getContext().getApplicationContext();
        this.getResources().getConfiguration().getLayoutDirection();
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        final View view = layoutInflater.inflate(2131558917, viewGroup, false);
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        final Activity activity = this.requireActivity();
        final Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        ColorExtractor.getInstance().extract(defaultDisplay);
        this.mInjector.getClass();
        return view;
    }

    /**
     * Non-static inner class so its callbacks write the enclosing fragment's flag.
     */
    final class WallpaperSurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(@NonNull final SurfaceHolder holder) {
            mIsSurfaceCreated = true;
        }

        @Override
        public void surfaceChanged(@NonNull final SurfaceHolder holder, final int format, final int width, final int height) {
        }

        @Override
        public void surfaceDestroyed(@NonNull final SurfaceHolder holder) {
            mIsSurfaceCreated = false;
        }
    }
}
