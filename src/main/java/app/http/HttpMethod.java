package app.http;

import kotlin.jvm.internal.Intrinsics;

public final class HttpMethod {
    public static final HttpMethod INSTANCE = new HttpMethod();

    private HttpMethod() {
    }

    public static final boolean requiresRequestBody(String str) {
        Intrinsics.checkNotNullParameter(str, "method");
        return !Intrinsics.areEqual((Object) str, (Object) "GET") && !Intrinsics.areEqual((Object) str, (Object) "HEAD");
    }

    public static final boolean permitsRequestBody(String str) {
        Intrinsics.checkNotNullParameter(str, "method");
        return Intrinsics.areEqual((Object) str, (Object) "POST") || Intrinsics.areEqual((Object) str, (Object) "PUT") || Intrinsics.areEqual((Object) str, (Object) "PATCH") || Intrinsics.areEqual((Object) str, (Object) "PROPPATCH") || Intrinsics.areEqual((Object) str, (Object) "REPORT");
    }

    public final boolean redirectsWithBody(String str) {
        Intrinsics.checkNotNullParameter(str, "method");
        return !Intrinsics.areEqual((Object) str, (Object) "PROPFIND");
    }

    public final boolean isPropfind(String str) {
        Intrinsics.checkNotNullParameter(str, "method");
        return Intrinsics.areEqual((Object) str, (Object) "PROPFIND");
    }
}
