/*
 * Runs one connection write chosen by kind. Kind 0 writes a ping with flag true and passes the two
 * int fields as its payloads. Kind 1 checks errorCode and removes streamId from the pushed streams
 * without writing anything. Any other kind checks errorCode and writes a reset with it. A failed
 * write closes the connection with codes 2 and 2 and the IOException as the cause.
 */
package app.http2;

import app.checks.SpacerHelper;
import app.tasks.Task;

import java.io.IOException;

public final class Http2StreamTask extends Task {
    public final int kind;
    public final Http2Connection connection;
    public final int streamId;
    public final int errorCode;

    public Http2StreamTask(String name, Http2Connection connection, int streamId, int errorCode, int kind) {
        super(name, true);
        this.kind = kind;
        this.connection = connection;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }

    @Override
    public final long runOnce() {
        switch (kind) {
            case 0: {
                int streamId = this.streamId;
                int errorCode = this.errorCode;
                Http2Connection connection = this.connection;
                try {
                    // For kind 0, streamId and errorCode are just the two ping payload ints, not a
                    // stream and a code.
                    connection.writer.ping(true, streamId, errorCode);
                } catch (IOException e) {
                    connection.close(2, 2, e);
                }
                return -1L;
            }
            case 1: {
                PushObserver stateHolder = this.connection.pushObserver;
                int errorCode = this.errorCode;
                SpacerHelper.requireArgument(errorCode, "errorCode");
                // Kind 1 takes the connection lock only for the removal, matching the other push
                // tasks.
                synchronized (this.connection) {
                    this.connection.pushedStreams.remove(this.streamId);
                }
                return -1L;
            }
            default: {
                Http2Connection connection = this.connection;
                try {
                    if (false) {
                        throw (IOException) null;
                    } else {
                        int streamId = this.streamId;
                        int errorCode = this.errorCode;
                        // The value is checked under the name statusCode before the reset write,
                        // so a check failure means no frame is written.
                        SpacerHelper.requireArgument(errorCode, "statusCode");
                        connection.writer.rstStream(streamId, errorCode);
                    }
                } catch (IOException e) {
                    // Handles a failure the same way as the kind 0 ping, then returns -1 like
                    // every other path.
                    connection.close(2, 2, e);
                }
                return -1L;
            }
        }
    }
}
