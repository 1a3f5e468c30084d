package app.http;

import C7.x_2;
import C7.z_2;

import java.io.IOException;

import p7.C_2;
import p7.E_2;

public interface ExchangeCodec {
    void cancel();

    x_2 createRequestBody(C_2 request, long contentLength) throws IOException;

    void finishRequest() throws IOException;

    void flushRequest() throws IOException;

    z_2 openResponseBody(E_2 response) throws IOException;

    E_2.a_2 readResponseHeaders(boolean expectContinue) throws IOException;

    long reportedContentLength(E_2 response) throws IOException;

    void writeRequestHeaders(C_2 request) throws IOException;

    u7.f_2 getConnection();
}
