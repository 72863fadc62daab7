/*
 * Defines a message with one boolean field, isAvailable_, numbered 1. A single default instance is
 * made in the static block and passed with the class to s_2.v. Builders start from that instance,
 * and o answers requests by ordinal.
 */
package app.capture;

import com.logrocket.protobuf.M_2;
import com.logrocket.protobuf.U_2;
import com.logrocket.protobuf.Z_2;
import com.logrocket.protobuf.s_2;

public final class AvailableMessage extends s_2<AvailableMessage, AvailableMessage.Builder> implements M_2 {
  private static final AvailableMessage DEFAULT_INSTANCE;
  public static final int ISAVAILABLE_FIELD_NUMBER = 1;
  private boolean isAvailable_;

  public static AvailableMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // The requested operation is selected by the ordinal of s_2.e_2.
  @Override
  public final Object o(s_2.e_2 method) {
    // Ordinals map to results as follows. 3 gives a fresh message and 4 a fresh Builder. 2 gives a
    // Z_2 built from the default instance and the field name list. 5 gives the default instance, 6
    // the shared parser, 0 the byte 1 and 1 null. Any other ordinal throws.
    switch (method.ordinal()) {
      case 3:
        return new AvailableMessage();
      case 4:
        return new AvailableMessage.Builder();
      case 2:
        Object[] fields = new Object[] {
            "isAvailable_",
        };
        return new Z_2(DEFAULT_INSTANCE, "", fields);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        U_2 parser;
        parser = PARSER;
        // PARSER is volatile, so a parser set by one thread is seen whole by others. The recheck
        // inside the lock keeps a second thread from making another.
        if (parser == null) {
          synchronized (AvailableMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new s_2.b_2<AvailableMessage>();
              PARSER = parser;
            }
          }
        }
        return parser;
      case 0:
        return (byte) 1;
      case 1:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.m();
  }

  public static final class Builder extends s_2.a_2<AvailableMessage, Builder> implements M_2 {
    public Builder() {
      super(AvailableMessage.getDefaultInstance());
    }
  }

  public static void setAvailable(AvailableMessage self,
      boolean value) {
    // Writes straight into the given instance and returns nothing, so the caller sees the change
    // on that same object.
    self.isAvailable_ = value;
  }

  private static volatile U_2<AvailableMessage> PARSER;

  static {
    DEFAULT_INSTANCE = new AvailableMessage();
    s_2.v(AvailableMessage.class, DEFAULT_INSTANCE);
  }
}
