/*
 * Shows a bottom popup that downloads an app update and installs it. onCreate starts a background
 * coroutine that fetches the package at version.url and hands the response body to saveApk.
 * saveApk streams the bytes into the cache directory and posts progress to the main thread after
 * each chunk. On success it opens the installer, and any error shows a toast; both paths end by
 * dismissing the popup. onDestroy cancels the shared job so the copy loop stops.
 */
package com.renvelix.tm.view.dialog.update

import toast.showToast
import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.renvelix.tm.R
import com.renvelix.tm.base.BaseBottomPopupView
import com.renvelix.tm.entity.UpdateInfo
import com.renvelix.tm.internal.PickSugerApplication
import java.io.File
import java.io.FileOutputStream
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import app.ui.binding.ProgressTextBinding
import app.ui2.runOnMain as runOnMainThread
import app.json.ApiClient
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class AppUpdateDialog(context: Activity, val version: UpdateInfo) :
    BaseBottomPopupView<ProgressTextBinding>(context) {

    /**
     * Holds the download coroutine so onDestroy can cancel it.
     */
    private var job: Job? = null

    override fun createBinding(view: View) = ProgressTextBinding.bind(view)

    override fun getImplLayoutId() = R.layout.pop_single_text

    var itemAction: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        mBinding?.statusText?.text = "v" + version.version + " 更新"
        mBinding?.titleText?.text = version.content
        job = GlobalScope.launch(Dispatchers.IO) {
            runCatching {
                // A null body fails the !! assertion and goes to the failure branch, like a
                // network error.
                ApiClient.messageApi.fetchData(version.url).execute().body()!!
            }.onSuccess { response ->
                saveApk(response)
            }.onFailure { t ->
                t.printStackTrace()
                withContext(Dispatchers.Main) {
                    showDownloadFailure()
                }
            }
        }
    }

    override fun onDestroy() {
        job?.cancel()
        job = null
        super.onDestroy()
    }

    /**
     * Example: a fraction of 0.02 shows 5 and 0.5 shows 50; values above 1.0 show 100.
     */
    private fun updateProgress(progress: Double) {
        // Shown progress is kept between 5% and 100%
        mBinding?.progressBar?.progress = progress.coerceAtLeast(0.05)
            .coerceAtMost(1.0).times(100).toInt()
    }

    private fun showDownloadFailure() {
        showToast("下载失败，请尝试去应用商店更新最新版本")
        dismiss()
    }

    private fun installApk(path: String) {
        runOnMainThread {
            AppUtils.installApp(path)
        }
        dismiss()
    }

    private suspend fun saveApk(response: ResponseBody) {
        runCatching {
            // Example: version "1.2.3" gives the file prefix "123", and a null version gives
            // "latest".
            val versionName = version.version?.replace(".", "") ?: "latest"
            val filePath = createApkFilePath(versionName)
            val stream = FileOutputStream(File(filePath))
            val inputStream = response.byteStream()
            val byte = ByteArray(4096)
            var read: Int
            // This is -1 when the server sends no length, so the fraction is negative and the bar
            // stays at its 5% floor.
            val size = response.contentLength()
            var progress = 0L
            // Checking isActive on each pass lets cancelling the job stop the copy between chunks.
            while (coroutineContext.isActive) {
                read = inputStream.read(byte)
                if (read == -1) break
                stream.write(byte, 0, read)
                progress += read.toLong()
                // View updates must run on the main thread, while this loop runs on the IO
                // dispatcher.
                withContext(Dispatchers.Main) {
                    updateProgress(progress * 1.0 / size)
                }
            }
            stream.flush()
            stream.close()
            inputStream.close()
            filePath
        }.onSuccess { filePath ->
            withContext(Dispatchers.Main) {
                updateProgress(1.0)
                installApk(filePath)
            }
        }.onFailure { t ->
            t.printStackTrace()
            withContext(Dispatchers.Main) {
                showDownloadFailure()
            }
        }
    }

    fun createApkFilePath(versionName: String): String {
        // Falls back to internal cache when external storage is unavailable.
        val parent = PickSugerApplication.instance.externalCacheDir
            ?: PickSugerApplication.instance.cacheDir
        val dir = File(parent, "apk").apply {
            if (!exists()) mkdirs()
        }
        // The random suffix gives repeated downloads of the same version different file names.
        return "${dir.absolutePath}${File.separator}${versionName}_${abs(Random().nextInt())}.apk"
    }
}
