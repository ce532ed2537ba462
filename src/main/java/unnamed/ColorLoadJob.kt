/*
 * Loads color options through the controller and passes controller.f to the listener. Two boolean
 * resources pick the path: the group flag calls i and reports at once, while other paths run h and
 * then the static c with both wallpaper color sets. One package also merges two lists. Any
 * throwable is logged and ends the job.
 */
package unnamed

import android.util.Log

import com.android.customization.model.color.ColorOption
import com.android.wallpaper.util.WallpaperColorWrap

import java.util.ArrayList
import java.util.Objects

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import launcher.note10.launcher.R

class ColorLoadJob(
    private val controller: com.android.customization.model.color.b,
    private val listener: ControllerAdapter,
    private val section: SectionHolder,
    private val homeColors: WallpaperColorWrap,
    private val lockColors: WallpaperColorWrap,
) {
    suspend fun load() {
        try {
            val context = controller.a

            // Group mode skips h and c entirely.
            if (context.resources.getBoolean(R.bool.color_section_customize_group)) {
                controller.i()
                listener.onOptionsLoaded(controller.f)
                return
            }

            val loadCustomColors = context.resources.getBoolean(R.bool.load_custom_color)
            if (loadCustomColors) {
                controller.h()
                if (context.packageName == "com.super13.launcher") {
                    // The copy keeps the first h result, whatever the second h leaves in f; a null
                    // f throws and is logged.
                    val list = ArrayList(Objects.requireNonNull(controller.f))
                    withContext(Dispatchers.IO) {
                        controller.h()
                    }
                    // A null f after the second h appends nothing.
                    list.addAll(controller.f?.let { CollectionHelper.slice(6, it) } ?: ArrayList())
                    controller.f = list
                    // Every merged option except the one at index 1 is tagged prime.
                    list.forEachIndexed { index, option ->
                        (option as ColorOption).setPrimeTag(index != 1)
                    }
                }
            } else {
                withContext(Dispatchers.IO) {
                    controller.h()
                }
            }
            com.android.customization.model.color.b.c(controller, homeColors, lockColors)
        } catch (e: Throwable) {
            // On failure the listener is never notified.
            Log.e("ColorSectionController", "Error loading theme bundles", e)
            return
        }
        listener.onOptionsLoaded(controller.f)
    }
}
