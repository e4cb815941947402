/*
 * Reads frames for a connection until the reader has no more, then closes the connection and the
 * reader. The first frame read is required, and its absence raises the preface IOException. A
 * normal end closes with codes 1 and 9, an IOException closes with 2 and 2 and that exception as
 * the cause, and any other Throwable closes with 3 and 3 and is rethrown.
 */
package app.http2;

import app.httputil.Util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.io.IOException;

public final class Http2ReaderTask implements Function0 {
    public final Http2Connection connection;

    public final Http2Reader reader;

    public Http2ReaderTask(Http2Connection connection, Http2Reader reader) {
        this.connection = connection;
        this.reader = reader;
    }

    @Override
    public final Object invoke() {
        Http2Connection connection = this.connection;
        Http2Reader reader = this.reader;
        try {
            // The true argument marks the required first frame; a false result means it was not
            // received.
            if (!reader.nextFrame(true, this)) {
                throw new IOException("Required SETTINGS preface not received");
            }
            // Each call handles one frame with this task as the handler, and false ends the loop
            // normally.
            while (reader.nextFrame(false, this)) {
            }
        } catch (IOException e) {
            connection.close(2, 2, e);
            // The reader is closed quietly on each of the three exit paths, after the connection
            // close.
            Util.closeQuietly(reader);
            return Unit.INSTANCE;
        } catch (Throwable e) {
            connection.close(3, 3, null);
            Util.closeQuietly(reader);
            throw e;
        }
        connection.close(1, 9, null);
        Util.closeQuietly(reader);
        return Unit.INSTANCE;
    }
}
