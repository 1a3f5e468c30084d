/*
 * Defines what a transport must provide for one HTTP exchange: write the request headers, stream
 * the body through an okio Sink, then flush or finish it, read the response headers, open the body
 * as a Source, or cancel.
 */
package app.http;

import okio.Sink;
import okio.Source;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface ExchangeCodec {
    void cancel();

    Sink createRequestBody(Request request, long contentLength) throws IOException;

    void finishRequest() throws IOException;

    void flushRequest() throws IOException;

    Source openResponseBody(Response response) throws IOException;

    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    long reportedContentLength(Response response) throws IOException;

    void writeRequestHeaders(Request request) throws IOException;

    okhttp3.internal.connection.RealConnection getConnection();
}
