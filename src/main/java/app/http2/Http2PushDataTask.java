/*
 * Queued task that discards data pushed on one stream. It skips byteCount bytes of the buffer,
 * writes a reset with code 9 for streamId, and then removes that id from the connection's pushed
 * streams. The inFinished argument is accepted but not stored.
 */
package app.http2;

import app.io.Buffer;
import app.tasks.Task;

import java.io.IOException;

public final class Http2PushDataTask extends Task {
    public final Http2Connection connection;
    public final int streamId;
    public final Buffer buffer;
    public final int byteCount;

    public Http2PushDataTask(String name, Http2Connection connection, int streamId, Buffer buffer, int byteCount, boolean inFinished) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.buffer = buffer;
        this.byteCount = byteCount;
    }

    @Override
    public final long runOnce() {
        try {
            if (false) {
                throw (IOException) null;
            }
            PushObserver state = this.connection.pushObserver;
            Buffer buffer = this.buffer;
            int byteCount = this.byteCount;
            // Skipping first drains the pushed bytes from the buffer even when the reset write
            // later fails.
            buffer.skip(byteCount);
            this.connection.writer.rstStream(streamId, 9);
            synchronized (this.connection) {
                // Removal is done under the connection's monitor, the same lock the other push
                // tasks hold when they change pushedStreams.
                this.connection.pushedStreams.remove(streamId);
            }
        } catch (IOException e) {
            // When the reset write fails, the removal after it never runs, so the id stays in
            // pushedStreams.
            return -1L;
        }
        return -1L;
    }
}
