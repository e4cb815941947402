package app.ad.state;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Plain builder over the given message with no setters of its own.
 */
public final class ProtoWrapperDefault extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ProtoWrapperDefault(GeneratedMessageLite message) {
      super(message);
   }
}
