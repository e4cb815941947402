package app.ad.state;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Plain builder over the given message with no setters of its own.
 */
public final class ProtoWrapperBase extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ProtoWrapperBase(GeneratedMessageLite message) {
      super(message);
   }
}
