package app.ad.state;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder over the given message, typed as ProtoWrapperTypeThird and adding nothing more.
 */
public final class ProtoWrapperLiteThird extends GeneratedMessageLite.Builder implements ProtoWrapperTypeThird {
   public ProtoWrapperLiteThird(GeneratedMessageLite message) {
      super(message);
   }
}
