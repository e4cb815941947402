/*
 * Queued task that refuses a pushed stream. It writes a reset with code 9 for streamId, then
 * removes that id from the connection's pushed streams. The two constructors set kind to 0 or 1,
 * but both branches of runOnce do the same work and neither reads the headers.
 */
package app.http2;

import app.tasks.Task;

import java.io.IOException;
import java.util.List;

public final class Http2RstStreamTask extends Task {
    public final int kind;
    public final Http2Connection connection;
    public final int streamId;
    public final List headers;

    /**
     * This constructor sets kind 0, and the inFinished argument is not stored.
     */
    public Http2RstStreamTask(String name, Http2Connection connection, int streamId, List headers, boolean inFinished) {
        super(name, true);
        this.kind = 0;
        this.connection = connection;
        this.streamId = streamId;
        this.headers = headers;
    }

    @Override
    public final long runOnce() {
        switch (kind) {
            case 0: {
                // getClass on the push observer throws NullPointerException when none is set,
                // before any reset is written.
                this.connection.pushObserver.getClass();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // The reset is written before the removal, so if the write throws, the id
                    // stays in pushedStreams and the task still returns -1.
                    this.connection.writer.rstStream(streamId, 9);
                    // Holds the connection's monitor for the removal, the same lock the other push
                    // tasks use.
                    synchronized (this.connection) {
                        this.connection.pushedStreams.remove(streamId);
                    }
                } catch (IOException e) {
                    return -1L;
                }
                return -1L;
            }
            default: {
                this.connection.pushObserver.getClass();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    this.connection.writer.rstStream(streamId, 9);
                    synchronized (this.connection) {
                        this.connection.pushedStreams.remove(streamId);
                    }
                } catch (IOException e) {
                    return -1L;
                }
                return -1L;
            }
        }
    }

    /**
     * The four-argument constructor sets kind 1 and otherwise stores the same fields.
     */
    public Http2RstStreamTask(String name, Http2Connection connection, int streamId, List headers) {
        super(name, true);
        this.kind = 1;
        this.connection = connection;
        this.streamId = streamId;
        this.headers = headers;
    }
}
