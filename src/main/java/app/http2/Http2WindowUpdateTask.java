/*
 * Queued task that writes one window update for streamId with the stored increment. A failed write
 * closes the connection with codes 2 and 2 and the IOException as the cause. It returns -1 either
 * way.
 */
package app.http2;

import app.tasks.Task;

import java.io.IOException;

public final class Http2WindowUpdateTask extends Task {
    public final Http2Connection connection;
    public final int streamId;
    public final long increment;

    public Http2WindowUpdateTask(String name, Http2Connection connection, int streamId, long increment) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public final long runOnce() {
        Http2Connection connection = this.connection;
        try {
            connection.writer.windowUpdate(streamId, increment);
        } catch (IOException e) {
            connection.close(2, 2, e);
        }
        return -1L;
    }
}
