package unnamed

import android.app.ProgressDialog
import android.util.Log

import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipFile

// Handles the actual zip extraction and theme application to the MainActivity.
class ThemeExtractor {

    // ── Zip extraction ────────────────────────────────────────────────────────

    /**
     * Unzips [zip] into [outputDir], reporting byte-level progress via [callback].
     *
     * [callback] receives (bytesWritten, totalBytes) once before extraction and
     * after each file entry.
     * Path traversal (zip-slip) entries are silently skipped.
     */
    suspend fun extractTheme(
        zip: File,
        outputDir: String,
        callback: (current: Int, total: Int) -> Unit,
    ): kotlin.Result<String> {
        var zipFile: ZipFile? = null
        return try {
            zipFile = ZipFile(zip)
            val outDir = File(outputDir)
            if (!outDir.exists() && !outDir.mkdirs()) {
                return kotlin.Result.failure(Exception("Failed to create output directory"))
            }

            // Entries of unknown size (-1) are left out: sizes 100, -1 and 50 give a total of 150.
            val totalBytes = zipFile.entries().asSequence()
                .filter { it.size >= 0 }
                .sumOf { it.size }
                .toInt()

            // The total is reported before any file is written, so progress starts at zero.
            callback(0, totalBytes)

            var copiedBytes = 0L
            // Directory entries are skipped; their folders are created below from each file's
            // parent.
            for (entry in zipFile.entries()) {
                if (entry.isDirectory) continue

                val out = File(outDir, entry.name)

                // Zip-slip protection
                try {
                    val canonOut = out.canonicalPath
                    val canonRoot = outDir.canonicalPath
                    // The separator is appended so that a sibling such as /data/outx does not pass
                    // as being inside /data/out.
                    if (!canonOut.startsWith(canonRoot + File.separator)) {
                        throw SecurityException("Found Zip Path Traversal Vulnerability")
                    }
                } catch (e: SecurityException) {
                    // An entry resolving outside the output directory is skipped, and extraction
                    // continues with the next one.
                    entry.name
                    continue
                }

                // Create parent directories
                if (!out.parentFile?.exists()!!) {
                    out.parentFile?.mkdirs()
                }

                zipFile.getInputStream(entry).use { inStream ->
                    FileOutputStream(out).use { outStream ->
                        copiedBytes += DispatcherKey.copyStream(inStream, outStream)
                    }
                }
                // The byte count is cumulative, so it grows with each file and is never reset.
                callback(copiedBytes.toInt(), totalBytes)
            }

            kotlin.Result.success(outputDir)

        } catch (e: Exception) {
            Log.e("ThemeRepository", "extractTheme failed", e)
            kotlin.Result.failure(e)
        } finally {
            try {
                zipFile?.close()
            } catch (e: IOException) {
                Log.e("ThemeRepository", "Failed to close zip", e)
            }
        }
    }

    // ── Theme application ─────────────────────────────────────────────────────

    /**
     * Dismisses the progress dialog and stores a copy of the current
     * [IconConfig] that points to [destDir] in [MainActivity].
     */
    suspend fun applyTheme(
        progressDialog: ProgressDialog,
        fragment: LogoEditBottomFragment,
        destDir: String,
    ) {
        // The dialog is closed before the config change, which may update the UI.
        progressDialog.dismiss()
        val context = fragment.context!!
        val viewModel = (context as MainActivity).iconConfig
        val theme = fragment.context!!
            .let { it as MainActivity }
            .iconConfig.value!!
        // copy keeps every other IconConfig field and only replaces pathTheme.
        viewModel.changeConfig((theme as IconConfig).copy(pathTheme = destDir))
    }
}
