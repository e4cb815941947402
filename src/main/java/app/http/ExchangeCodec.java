/*
 * Declares the steps an HTTP exchange takes on one connection: write request headers and body,
 * flush and finish the request, read response headers and body, and cancel. Of these, only the two
 * header methods declare IOException.
 */
package app.http;

import app.connection.Connection;
import app.httpapi.Request;
import app.httpapi.Response;
import app.httpapi.ResponseBuilder;
import app.io.Sink;
import app.io.Source;

import java.io.IOException;

public interface ExchangeCodec {
    public long reportedContentLength(Response response);

    public Sink createRequestBody(Request request, long contentLength);

    public void flushRequest();

    public void cancel();

    public Source openResponseBody(Response response);

    public ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;

    public Connection getConnection();

    public void finishRequest();

    public void writeRequestHeaders(Request request) throws IOException;
}
