/*
 * Fetch result carrying undecoded image data, an optional MIME type and origin.
 */
package app.fetch

import decode.DataSource
import decode.ImageSource

data class SourceFetchResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource,
) : FetchResult
