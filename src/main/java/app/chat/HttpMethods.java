/*
 * Supplies a base URL joined from two StringDecoder results, and checks case-sensitively whether a
 * method string is exactly POST or PUT.
 */
package app.chat;

import app.ui2.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class HttpMethods {
    public static final HttpMethods INSTANCE = new HttpMethods();
    private HttpMethods() {
    }

    public final String getBaseUrl() {
        return StringDecoder.loadEncodedStringA() + StringDecoder.encodeCharTriple(77, 'j');
    }

    public final boolean isPost(String method) {
        return Intrinsics.areEqual("POST", method);
    }

    public final boolean isPut(String method) {
        return Intrinsics.areEqual("PUT", method);
    }
}
