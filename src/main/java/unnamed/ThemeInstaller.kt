package unnamed

import android.app.ProgressDialog

import androidx.documentfile.provider.DocumentFile

import java.io.File

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Prepares the theme from a DocumentFile when it is not present yet, then
// applies it through ThemeExtractor on the main thread.
class ThemeInstaller(
    private val themeDir: File,
    private val fragment: LogoEditBottomFragment,
    private val sourceDoc: DocumentFile,
    private val targetDir: File,
    private val progressDialog: ProgressDialog,
    private val themeName: String,
    // The completion the coroutine builder hands over; started through invoke instead.
    private val completion: Continuation<*>? = null,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    suspend fun install() {
        // An existing theme directory is reused; the copy and extract steps only run when it is
        // missing.
        if (!themeDir.exists()) {
            val context = fragment.requireContext()
            ThemeFiles.copyDocument(context, sourceDoc, targetDir)
            ThemeFiles.extract(targetDir, themeDir.absolutePath)
        }

        val extractor = ThemeExtractor()
        // This runs on Main because applyTheme dismisses the dialog and reads MainActivity;
        // themeName is passed as the destination directory.
        withContext(Dispatchers.Main) { extractor.applyTheme(progressDialog, fragment, themeName) }
    }

    // Runs install as the body of a launched coroutine (CommonUtils.launch).
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        (suspend { install() }).startCoroutineUninterceptedOrReturn(continuation)
}
