/*
 * Computes a frame's payload length once padding is removed, and throws IOException when the
 * padding exceeds what is left.
 */
package app.http2;

import java.io.IOException;

import okhttp3.internal.http2.Http2;

public abstract class Http2Utils {

    /**
     * With the padded flag, the pad-length byte itself is subtracted first: frameLength 10,
     * flagged, with padding 4 gives 9 - 4 = 5, while padding 10 throws because 10 > 9.
     */
    public static int lengthWithoutPadding(int frameLength, int flags, int padding) throws IOException {
        if ((flags & Http2.FLAG_PADDED) != 0) {
            frameLength--;
        }
        if (padding > frameLength) {
            throw new IOException("PROTOCOL_ERROR padding " + padding + " > remaining length "
                    + frameLength);
        }
        return frameLength - padding;
    }
}
