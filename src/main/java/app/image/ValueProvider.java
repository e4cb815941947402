/*
 * Single-method interface whose implementers supply a z.g value on demand.
 */
package app.image;

public interface ValueProvider {
    z.g provide();
}
