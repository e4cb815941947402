package app.ad.state;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder over the given message, typed as ProtoWrapperType and adding nothing more.
 */
public final class ProtoWrapperLite extends GeneratedMessageLite.Builder implements ProtoWrapperType {
   public ProtoWrapperLite(GeneratedMessageLite message) {
      super(message);
   }
}
