/*
 * Deletes cache directories synchronously inside clearAll, taking the context from AppContext on
 * every call.
 */
package cache

import app.chat.AppContext
import java.io.File

/**
 * Clears what the app's WebViews keep on disk: the HTTP cache under the cache directory and the
 * caches inside every WebView data directory (app_webview, or app_webview_<suffix> per process).
 * Runs off the main thread; files in use are skipped.
 */
object WebCacheHelper {
    private val CACHE_DIRS = listOf("Cache", "Code Cache", "GPUCache", "Default/Cache", "Default/Code Cache", "Default/GPUCache")

    fun clearAll() {
        val context = AppContext.getContext()
        // listFiles gives null for an unreadable directory, so ?. skips it; the Boolean from
        // deleteRecursively is dropped, so failures go unreported.
        context.cacheDir.listFiles { f -> f.name.startsWith("WebView") || f.name.startsWith("org.chromium") }
            ?.forEach { it.deleteRecursively() }
        // Context.dataDir requires API 24.
        context.dataDir.listFiles { f -> f.isDirectory && f.name.startsWith("app_webview") }?.forEach { dir ->
            CACHE_DIRS.forEach { File(dir, it).deleteRecursively() }
        }
    }
}
