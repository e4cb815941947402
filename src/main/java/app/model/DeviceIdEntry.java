/*
 * Mutable pair of a string value and a long timestamp, with only the default constructor.
 */
package app.model;

public final class DeviceIdEntry {

    public String value;
    public long timestamp;
}
