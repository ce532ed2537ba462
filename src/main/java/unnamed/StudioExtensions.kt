package unnamed

import android.content.Context

import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig

import java.io.File

// Helpers of the icon studio's Kotlin code (UiActionLambda, ThemeExtractor).

/** The pack's name from its file name: "Neon.zip" gives "Neon". */
fun String?.toPackName(): String {
    val name = this ?: ""
    return if (name.endsWith(".zip", ignoreCase = true)) name.substring(0, name.length - 4) else name
}

/** The folder a pack of the studio is unzipped to: icon_studio/iconpack/<name>. */
fun iconPackPath(context: Context, name: String): String =
    File(MainActivity.studioDir(context), "iconpack/$name").absolutePath

/** The config saved as dir/name (a sub config of an app), null when missing or unreadable. */
fun loadIconConfig(context: Context, dir: File?, name: String?): IconConfig? {
    val file = File(dir ?: MainActivity.configsDir(context), name ?: return null)
    if (!file.isFile) return null
    return try {
        com.google.gson.Gson().fromJson(file.readText(), IconConfig::class.java)
    } catch (e: Exception) {
        null
    }
}

/** A copy of the config with its icon pack and pack folder replaced. */
fun IconConfig.copy(iconPack: String = this.iconPack, pathTheme: String = this.pathTheme): IconConfig {
    val copy = deepCopy()
    copy.iconPack = iconPack
    copy.pathTheme = pathTheme
    return copy
}
