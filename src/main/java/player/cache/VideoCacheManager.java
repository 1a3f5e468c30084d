/*
 * Declares what a video cache backend offers: previewing cache state for a url, wiring caching
 * into an ijk media player with request headers, clearing one url's cache under a directory, and
 * releasing resources, with progress reported through the nested listener.
 */
package player.cache;

import android.content.Context;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface VideoCacheManager {
    void setCacheAvailableListener(CacheAvailableListener cacheAvailableListener);
    boolean cachePreview(Context context, File cacheDir, String url);
    void doCacheLogic(Context context, IMediaPlayer mediaPlayer, String originUrl, Map<String, String> header, File cacheDir);
    boolean hadCached();
    void clearCache(Context context, File cacheDir, String url);
    void release();
    interface CacheAvailableListener {
        /**
         * @param cacheFile file holding the cached data
         * @param url       cached url
         * @param percent   cached percentage
         */
        void  onCacheAvailable(File cacheFile, String url, int percent);
    }
}
