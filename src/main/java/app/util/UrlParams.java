/*
 * Splits a URL's query string into a key-to-value map and looks single parameters up in it;
 * getParam returns null when the name is absent.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

public class UrlParams {

    /**
     * 获取url中的指定参数
     *
     * @param url       网址
     * @param paramName 参数名
     * @return 返回的参数值
     */
    public static String getParam(String url, String paramName) {
        Map<String, String> mapRequest = UrlParams.parseQuery(url);
        return mapRequest.get(paramName);
    }

    /**
     * 获取url中的参数
     *
     * @param url 网址
     * @return url请求参数部分
     */
    private static String extractQuery(String url) {
        String strAllParam = null;
        url = url.trim();

        // Everything after the last '?' is taken as the query, so "a?x=1?y=2" yields "y=2"; a URL
        // with no '?' or only one character gives null.
        String[] arrSplit = url.split("[?]");
        if (url.length() > 1) {
            if (arrSplit.length > 1) {
                for (int i = 1; i < arrSplit.length; i++) {
                    strAllParam = arrSplit[i];
                }
            }
        }
        return strAllParam;
    }

    /**
     * 解析出url参数中的键值对
     *
     * @param url url网址
     * @return url请求参数的键值对
     */
    public static Map<String, String> parseQuery(String url) {
        Map<String, String> mapRequest = new HashMap<>();

        String strQuery = extractQuery(url);
        if (strQuery != null) {
            String[] arrSplit = strQuery.split("[&]");
            for (String strSplit : arrSplit) {
                String[] arrSplitEqual;
                // Only the first two '=' pieces count: "k=v=w" stores k→v, "k=" stores k→"", an
                // empty piece from "&&" is skipped, and a later duplicate key overwrites an
                // earlier one.
                arrSplitEqual = strSplit.split("[=]");

                //解析出键值
                if (arrSplitEqual.length > 1) {
                    //正确解析
                    mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
                } else {
                    if (!arrSplitEqual[0].isEmpty()) {
                        //只有参数没有值，值记为空串
                        mapRequest.put(arrSplitEqual[0], "");
                    }
                }
            }
        }
        return mapRequest;
    }
}
