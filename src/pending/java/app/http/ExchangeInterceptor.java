package app.http;

import C7.n_2;

import d7.Intrinsics;

import java.io.IOException;
import java.net.ProtocolException;

import p7.C_2;
import p7.D_2;
import p7.E_2;
import p7.F_2;
import p7.x_2;

public final class ExchangeInterceptor implements x_2 {
    private final boolean forWebSocket;

    public ExchangeInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public E_2 intercept(x_2.a_2 chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        InterceptorChain realChain = (InterceptorChain) chain;
        u7.c_2 exchange = realChain.getExchange();
        Intrinsics.checkNotNull(exchange);
        C_2 request = realChain.getRequest();
        D_2 requestBody = request.a();
        long currentTimeMillis = System.currentTimeMillis();
        E_2.a_2 responseBuilder = null;
        boolean invokeStartEvent = true;
        IOException sendRequestException = null;
        try {
            exchange.u(request);
            if (!HttpMethod.requiresRequestBody(request.g()) || requestBody == null) {
                exchange.o();
            } else {
                if (j7.g_2.o("100-continue", request.d("Expect"), true)) {
                    exchange.f();
                    responseBuilder = exchange.q(true);
                    exchange.s();
                    invokeStartEvent = false;
                }
                if (responseBuilder != null) {
                    exchange.o();
                    if (!exchange.h().v()) {
                        exchange.n();
                    }
                } else if (requestBody.isDuplex()) {
                    exchange.f();
                    requestBody.writeTo(n_2.a(exchange.c(request, true)));
                } else {
                    C7.e_2 bufferedBody = n_2.a(exchange.c(request, false));
                    requestBody.writeTo(bufferedBody);
                    bufferedBody.close();
                }
            }
            if (requestBody == null || !requestBody.isDuplex()) {
                exchange.e();
            }
        } catch (IOException e) {
            if (e instanceof x7.a_2) {
                throw e;
            }
            if (!exchange.k()) {
                throw e;
            }
            sendRequestException = e;
        }
        try {
            if (responseBuilder == null) {
                responseBuilder = exchange.q(false);
                Intrinsics.checkNotNull(responseBuilder);
                if (invokeStartEvent) {
                    exchange.s();
                    invokeStartEvent = false;
                }
            }
            E_2 response = responseBuilder.r(request).i(exchange.h().r()).s(currentTimeMillis).q(System.currentTimeMillis()).c();
            int code = response.e();
            if (isInformational(code)) {
                E_2.a_2 continueBuilder = exchange.q(false);
                Intrinsics.checkNotNull(continueBuilder);
                if (invokeStartEvent) {
                    exchange.s();
                }
                response = continueBuilder.r(request).i(exchange.h().r()).s(currentTimeMillis).q(System.currentTimeMillis()).c();
                code = response.e();
            }
            exchange.r(response);
            E_2 finalResponse = (!this.forWebSocket || code != 101) ? response.C().b(exchange.p(response)).c() : response.C().b(q7.d_2.c).c();
            if (j7.g_2.o("close", finalResponse.I().d("Connection"), true) || j7.g_2.o("close", E_2.u(finalResponse, "Connection", (String) null, 2, (Object) null), true)) {
                exchange.n();
            }
            if (code == 204 || code == 205) {
                F_2 body = finalResponse.a();
                long contentLength = body != null ? body.contentLength() : -1;
                if (contentLength > 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("HTTP ");
                    sb.append(code);
                    sb.append(" had non-zero Content-Length: ");
                    F_2 body2 = finalResponse.a();
                    sb.append(body2 != null ? Long.valueOf(body2.contentLength()) : null);
                    throw new ProtocolException(sb.toString());
                }
            }
            return finalResponse;
        } catch (IOException e) {
            if (sendRequestException != null) {
                Q6.a_2.a(sendRequestException, e);
                throw sendRequestException;
            }
            throw e;
        }
    }

    private final boolean isInformational(int code) {
        if (code == 100) {
            return true;
        }
        return 102 <= code && code < 200;
    }
}
