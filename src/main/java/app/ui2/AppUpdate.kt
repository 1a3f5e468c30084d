@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.ui2

import android.app.Activity
import android.content.pm.PackageManager
import app.chat.DataPrefs
import com.lxj.xpopup.XPopup
import com.renvelix.tm.view.dialog.update.AppUpdateDialog

/**
 * Offers the update stored with the last version answer when it is newer than the installed app;
 * returns whether the update popup was shown.
 */
fun Activity.checkVersionUpdate(): Boolean {
    val info = DataPrefs.INSTANCE.version ?: return false
    val installed = try {
        packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    } ?: return false
    if (compareVersions(info.version, installed) <= 0) return false
    XPopup.Builder(this)
        .dismissOnBackPressed(!info.renewal)
        .dismissOnTouchOutside(!info.renewal)
        .asCustom(AppUpdateDialog(this, info))
        .show()
    return true
}

private fun compareVersions(a: String, b: String): Int {
    val x = a.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
    val y = b.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(x.size, y.size)) {
        val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
        if (c != 0) return c
    }
    return 0
}
