// Stand-in for EasyFloat 2.x PermissionUtils: checks the overlay permission, and asks for it through the system's
// settings screen, reporting the outcome when the user comes back.
package com.lzf.easyfloat.permission

import android.app.Activity
import android.app.Fragment
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import com.lzf.easyfloat.interfaces.OnPermissionResult

object PermissionUtils {
    @JvmStatic
    fun checkPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    @JvmStatic
    fun requestPermission(activity: Activity, onPermissionResult: OnPermissionResult) {
        if (checkPermission(activity)) {
            onPermissionResult.permissionResult(true)
            return
        }
        val fragment = PermissionFragment()
        fragment.onPermissionResult = onPermissionResult
        @Suppress("DEPRECATION")
        activity.fragmentManager.beginTransaction().add(fragment, "easyfloat_permission").commitAllowingStateLoss()
    }
}

/** Headless fragment that opens the overlay settings and reports when the user returns. */
@Suppress("DEPRECATION")
class PermissionFragment : Fragment() {
    internal var onPermissionResult: OnPermissionResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        try {
            startActivityForResult(intent, REQUEST)
        } catch (e: ActivityNotFoundException) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST) finish()
    }

    private fun finish() {
        val result = onPermissionResult
        onPermissionResult = null
        val granted = PermissionUtils.checkPermission(activity)
        fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        result?.permissionResult(granted)
    }

    private companion object {
        const val REQUEST = 0xf10a
    }
}
