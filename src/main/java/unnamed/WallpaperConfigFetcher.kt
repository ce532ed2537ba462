/*
 * Drives uiState from loading to success or error for one wallpaper id, based on the Result that
 * DispatcherKey.loadConfig returns.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

// Fetches the wallpaper configuration and pushes the result (or error) into
// [WallpaperController.uiState].
class WallpaperConfigFetcher(
    private val controller: WallpaperController,
    private val context: Context,
    private val wallpaperId: Int,
) {
    suspend fun fetchWallpaperConfig() {
        val tag = controller.tag
        try {
            controller.uiState.setState(LoadingResult)
            val result = DispatcherKey.loadConfig(context, wallpaperId)
            if (result.isSuccess) {
                val data = result.getOrThrow()
                val channel = data.first
                val isOnline = data.second
                controller.uiState.setState(SuccessResult(channel))
                // Only online results also post Unit to resultData.
                if (isOnline) {
                    LiveDataHolder.resultData.post(Unit)
                }
            }
            // A failed Result shows its message, or Unknown error when that message is null.
            val ex = result.exceptionOrNull()
            if (ex != null) {
                controller.uiState.setState(ErrorResult(ex.message ?: "Unknown error"))
                Log.e(tag, "Failed to fetch wallpaper config", ex)
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation still stops the coroutine instead of ending in the error
            // state.
            throw e
        } catch (e: Exception) {
            controller.uiState.setState(ErrorResult(e.message ?: "Unknown error"))
            Log.e(tag, "fetchWallpaperConfig exception", e)
        }
    }
}
