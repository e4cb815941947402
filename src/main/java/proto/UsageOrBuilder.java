/*
 * A read-only view of Usage fields shared by messages and their builders.
 */
package proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface UsageOrBuilder extends MessageLiteOrBuilder {
    UsageType getType();

    int getIndex();

    int getCost();
}
