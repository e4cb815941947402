/*
 * Turns an in-memory value into a fetch result, with the integer kind choosing how data is read: 0
 * as a Bitmap, 1 as a ByteArray, 2 as a ByteBuffer, and anything else as a Drawable. Bitmaps and
 * drawables come back as ready ImageFetchResults. The two byte forms come back as
 * SourceFetchResults whose SourceDecoder still has to decode them. Every branch reports
 * DataSource.MEMORY, and kind must match the runtime type of data or the cast throws
 * ClassCastException.
 */
package app.fetch

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.image.ConfigDefaults
import image.ImageRequest
import layout.Precision
import support.DrawableUtils
import java.nio.ByteBuffer
import io.Buffer
import stream.toRealSource
import imaging.DrawableImage
import decode.ByteBufferMeta
import decode.DataSource
import decode.SourceDecoder

class FetchResultFactory(
    val data: Any,
    val request: ImageRequest,
    val kind: Int,
) : ComposableHolder {
    override suspend fun fetch(): FetchResult {
        return when (kind) {
            0 -> {
                // Wrapping with the request context's resources gives the drawable that display
                // density; isSampled is false because the pixels are used unchanged.
                val safeContent = BitmapDrawable(request.context.resources, data as Bitmap)
                ImageFetchResult(
                    image = DrawableImage.of(safeContent), isSampled = false, dataSource = DataSource.MEMORY
                )
            }

            // Byte array: copied into an in-memory buffer
            1 -> {
                // The whole array, offset 0 through its size, is written into the buffer, so an
                // empty array yields an empty source.
                val bytes = data as ByteArray
                val buffer = Buffer()
                buffer.write(bytes, 0, bytes.size)
                SourceFetchResult(
                    source = SourceDecoder(
                        source = buffer, fileSystem = request.fileSystem, metaData = null
                    ), mimeType = null, dataSource = DataSource.MEMORY
                )
            }

            // Byte buffer: read through a buffered source
            2 -> {
                // ByteBufferMeta is built from the same buffer, so unlike the byte-array branch
                // the decoder gets metadata alongside the stream.
                val byteBuffer = data as ByteBuffer
                SourceFetchResult(
                    source = SourceDecoder(
                        source = ByteBufferSource(byteBuffer).toRealSource(),
                        fileSystem = request.fileSystem,
                        metaData = ByteBufferMeta(byteBuffer),
                    ),
                    mimeType = null,
                    dataSource = DataSource.MEMORY,
                )
            }

            // Drawable: vector drawables are rasterized into a bitmap.
            else -> {
                var drawable = data as Drawable
                val isVector =
                    drawable is VectorDrawable || drawable is VectorDrawableCompat
                if (isVector) {
                    val config = ConfigDefaults.resolveBitmapConfig(request)
                    // Scaling is allowed only for INEXACT precision; every other precision passes
                    // false.
                    val scale = request.precision == Precision.INEXACT
                    val bitmap = DrawableUtils.toBitmap(
                        drawable = drawable,
                        bitmapConfig = config,
                        width = request.width,
                        height = request.height,
                        scale = scale,
                    )
                    drawable = BitmapDrawable(request.context.resources, bitmap)
                }
                // isSampled mirrors isVector, so it is true only when the drawable was rasterized
                // here.
                ImageFetchResult(
                    image = DrawableImage.of(drawable),
                    isSampled = isVector,
                    dataSource = DataSource.MEMORY,
                )
            }
        }
    }
}
