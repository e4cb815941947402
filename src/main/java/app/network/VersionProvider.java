/*
 * Reports a fixed version number, 2, to any caller.
 */
package app.network;

public final class VersionProvider {
    public int getVersion() {
        return 2;
    }
}
