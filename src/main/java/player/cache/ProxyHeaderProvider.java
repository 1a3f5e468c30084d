/*
 * Supplies the video cache proxy with one shared, mutable static header map for every url; the url
 * argument is ignored, so all proxied requests carry the same headers.
 */
package player.cache;

import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.util.HashMap;
import java.util.Map;

import com.danikula.videocache.headers.HeaderInjector;

/**
 * 代理headers
 */
public class ProxyHeaderProvider implements HeaderInjector {
    public static final Map<String, String> headers = new HashMap<>();

    @Override
    public Map<String, String> addHeaders(String url) {
        Debuger.printfLog("****** proxy addHeaders ****** " + headers.size());
        return headers;
    }
}
