package app.ad.state;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder over the given message, typed as ProtoWrapperTypeAlt and adding nothing more.
 */
public final class ProtoWrapperLiteAlt extends GeneratedMessageLite.Builder implements ProtoWrapperTypeAlt {
   public ProtoWrapperLiteAlt(GeneratedMessageLite message) {
      super(message);
   }
}
