package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.android.wallpaper.picker.SectionView;

/**
 * A section of the icon customization screen: it makes its view, keeps its state across a view
 * rebuild and lets go of what it holds when the screen goes.
 */
public interface SectionController {
    SectionView createSectionView(Context context);

    default boolean isAvailable(Context context) {
        return true;
    }

    default void onStart() {
    }

    default void onStop() {
    }

    default void onSaveInstanceState(Bundle outState) {
    }

    default void release() {
    }

    /** The screen was opened from the settings with its launch arguments. */
    default void onLaunchArguments() {
    }
}
