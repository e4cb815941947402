/*
 * Stream listener that closes the stream it is given with code 8 and no cause.
 */
package app.http2;

public final class Http2CancelHandler extends StreamListener {
    @Override public final void handle(Http2Stream writer) {
        writer.close(8, null);
    }
}
