/*
 * Declares no members; it only extends protobuf's MessageLiteOrBuilder under a task-progress name.
 */
package app.ad.state;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TaskProgressSnapshotOrBuilder extends MessageLiteOrBuilder {
}
