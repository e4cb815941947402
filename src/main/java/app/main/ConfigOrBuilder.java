/*
 * Read-only access to the Activity field, implemented by ConfigBuilder.
 */
package app.main;

import com.garmerex.creation.carsicknessprevention.Activity;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ConfigOrBuilder extends MessageLiteOrBuilder {
    Activity getActivity();
}
