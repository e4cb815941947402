/*
 * Watchdog timeout for one stream. When it fires, execute schedules the stream's close with code
 * 9, then queues a ping on the connection's writer queue unless an earlier ping is still awaiting
 * its pong. throwIfTimedOut turns a fired timeout into a SocketTimeoutException for the waiting
 * thread.
 */
package app.http2;

import app.io.WatchdogTimeout;
import app.tasks.ConnectionTask;
import app.tasks.TaskQueue;

import java.net.SocketTimeoutException;

public final class Http2PingTask extends WatchdogTimeout {

    public final Http2Stream reader;

    public Http2PingTask(Http2Stream reader) {
        this.reader = reader;
    }

    @Override
    public final void execute() {
        reader.closeLater(9);
        Http2Connection p = reader.connection;
        long now;
        synchronized (p) {
            // Fewer pongs than pings means a ping is still outstanding, so no second ping is sent:
            // with 3 sent and 2 received it returns here.
            if (p.pongsReceived < p.pingsSent) {
                return;
            }
            p.pingsSent++;
            p.pongDeadlineNanos = System.nanoTime() + 1000000000; // 1s deadline
            // A zero delay lets the ping task run as soon as the writer queue reaches it.
            now = 0;
        }
        TaskQueue executor = p.writerQueue;
        String name = p.connectionName + " ping";
        executor.schedule(new ConnectionTask(name, p, 2), now);
    }

    public final void throwIfTimedOut() {
        try {
            if (exit()) {
                throw new SocketTimeoutException("timeout");
            }
        } catch (Throwable thrown) {
            // Rethrows the Throwable unwrapped, so callers see the SocketTimeoutException itself
            // even though it is not declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
