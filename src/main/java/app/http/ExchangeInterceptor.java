/*
 * Sends a request over the chain's exchange and builds the response from what comes back. It
 * writes the headers, then the body, except when the method forbids one or an "Expect:
 * 100-continue" read already returned a response, and then reads headers, skipping one
 * informational response, before attaching the body stream. A send error is held back when the
 * exchange has recorded a failure, so a response the server already sent can still be read. If
 * reading then fails too, the send error is thrown with the read error suppressed.
 */
package app.http;

import okio.Okio;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;

public final class ExchangeInterceptor implements Interceptor {
    /**
     * When true, a 101 response gets an empty body, so the stream is not opened as a response
     * body.
     */
    private final boolean forWebSocket;

    public ExchangeInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        okhttp3.internal.http.RealInterceptorChain realChain = (okhttp3.internal.http.RealInterceptorChain) chain;
        okhttp3.internal.connection.Exchange exchange = realChain.getExchange$okhttp();
        Intrinsics.checkNotNull(exchange);
        Request request = realChain.getRequest$okhttp();
        RequestBody requestBody = request.body();
        // Taken before any header is written and reused as sentRequestAtMillis on every response
        // built below.
        long currentTimeMillis = System.currentTimeMillis();
        Response.Builder responseBuilder = null;
        // Keeps responseHeadersStart to a single call, whether it happens at the 100-continue read
        // or at the later header read.
        boolean invokeStartEvent = true;
        IOException sendRequestException = null;
        try {
            exchange.writeRequestHeaders(request);
            if (!HttpMethod.permitsRequestBody(request.method()) || requestBody == null) {
                exchange.noRequestBody();
            } else {
                if (kotlin.text.StringsKt.equals("100-continue", request.header("Expect"), true)) {
                    exchange.flushRequest();
                    // A non-null builder here means headers have already arrived before the body
                    // was sent, so the branch below skips the body.
                    responseBuilder = exchange.readResponseHeaders(true);
                    exchange.responseHeadersStart();
                    invokeStartEvent = false;
                }
                if (responseBuilder != null) {
                    exchange.noRequestBody();
                    // The announced body was never written, so on a non-multiplexed connection no
                    // later exchange reuses it.
                    if (!exchange.getConnection$okhttp().isMultiplexed$okhttp()) {
                        exchange.noNewExchangesOnConnection();
                    }
                } else if (requestBody.isDuplex()) {
                    // Duplex bodies are written by the caller over time, so finishRequest is
                    // skipped for them below.
                    exchange.flushRequest();
                    requestBody.writeTo(Okio.buffer(exchange.createRequestBody(request, true)));
                } else {
                    okio.BufferedSink bufferedBody = Okio.buffer(exchange.createRequestBody(request, false));
                    requestBody.writeTo(bufferedBody);
                    // Closing marks the end of the body before finishRequest runs.
                    bufferedBody.close();
                }
            }
            if (requestBody == null || !requestBody.isDuplex()) {
                exchange.finishRequest();
            }
        } catch (IOException e) {
            if (e instanceof okhttp3.internal.http2.ConnectionShutdownException) {
                throw e;
            }
            // Without a recorded failure on the exchange, the error is thrown at once; otherwise
            // it is kept and the response is still read.
            if (!exchange.getHasFailure$okhttp()) {
                throw e;
            }
            sendRequestException = e;
        }
        try {
            if (responseBuilder == null) {
                responseBuilder = exchange.readResponseHeaders(false);
                Intrinsics.checkNotNull(responseBuilder);
                if (invokeStartEvent) {
                    exchange.responseHeadersStart();
                    invokeStartEvent = false;
                }
            }
            Response response = responseBuilder.request(request).handshake(exchange.getConnection$okhttp().handshake()).sentRequestAtMillis(currentTimeMillis).receivedResponseAtMillis(System.currentTimeMillis()).build();
            int code = response.code();
            // For example, a 103 is read, and then the next header block replaces it; only one
            // informational response is skipped.
            if (isInformational(code)) {
                Response.Builder continueBuilder = exchange.readResponseHeaders(false);
                Intrinsics.checkNotNull(continueBuilder);
                if (invokeStartEvent) {
                    exchange.responseHeadersStart();
                }
                response = continueBuilder.request(request).handshake(exchange.getConnection$okhttp().handshake()).sentRequestAtMillis(currentTimeMillis).receivedResponseAtMillis(System.currentTimeMillis()).build();
                code = response.code();
            }
            exchange.responseHeadersEnd(response);
            Response finalResponse = (!this.forWebSocket || code != 101) ? response.newBuilder().body(exchange.openResponseBody(response)).build() : response.newBuilder().body(okhttp3.internal.Util.EMPTY_RESPONSE).build();
            // "close" in either the request or the response Connection header, in any case, stops
            // reuse of the connection.
            if (kotlin.text.StringsKt.equals("close", finalResponse.request().header("Connection"), true) || kotlin.text.StringsKt.equals("close", finalResponse.header("Connection"), true)) {
                exchange.noNewExchangesOnConnection();
            }
            // For example, a 204 whose body reports 10 throws "HTTP 204 had non-zero
            // Content-Length: 10"; a length of -1 (unknown) or 0 passes.
            if (code == 204 || code == 205) {
                ResponseBody body = finalResponse.body();
                long contentLength = body != null ? body.contentLength() : -1;
                if (contentLength > 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("HTTP ");
                    sb.append(code);
                    sb.append(" had non-zero Content-Length: ");
                    ResponseBody body2 = finalResponse.body();
                    sb.append(body2 != null ? Long.valueOf(body2.contentLength()) : null);
                    throw new ProtocolException(sb.toString());
                }
            }
            return finalResponse;
        } catch (IOException e) {
            if (sendRequestException != null) {
                kotlin.ExceptionsKt.addSuppressed(sendRequestException, e);
                throw sendRequestException;
            }
            throw e;
        }
    }

    /**
     * Returns true for 100 and for 102 to 199; 101 returns false, so it is kept as the final
     * response.
     */
    private final boolean isInformational(int code) {
        if (code == 100) {
            return true;
        }
        return 102 <= code && code < 200;
    }
}
