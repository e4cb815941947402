/*
 * Fetch result carrying an already decoded image, its sampling flag and origin.
 */
package app.fetch

import imaging.Resolver
import decode.DataSource

data class ImageFetchResult(
    val image: Resolver,
    val isSampled: Boolean,
    val dataSource: DataSource,
) : FetchResult
