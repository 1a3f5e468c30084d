package player.cache;

import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.util.HashMap;
import java.util.Map;

import x1.b_2;

/**
 * 代理headers
 */
public class ProxyHeaderProvider implements b_2 {
    public static final Map<String, String> headers = new HashMap<>();

    @Override
    public Map<String, String> a(String url) {
        Debuger.printfLog("****** proxy addHeaders ****** " + headers.size());
        // Every url gets the same shared static map, so changes affect all later requests.
        return headers;
    }
}
