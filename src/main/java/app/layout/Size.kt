/*
 * Holds a width and a height Dimension, and ZERO has both Undefined.
 */
package app.layout

import coil3.size.Dimension

data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        val ZERO = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
