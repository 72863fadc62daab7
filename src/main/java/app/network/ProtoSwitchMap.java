/*
 * Holds one lookup table, filled once at class load, that the message classes' o() methods index
 * by operation ordinal.
 */
package app.network;

import com.logrocket.protobuf.s_2;

// Maps s_2.e_2 ordinals to the case labels used by the messages' o() methods.
public final class ProtoSwitchMap {
    /**
     * Sized to the number of s_2.e_2 constants. Entries not assigned below stay 0, and the o()
     * switches send 0 to their default branch.
     */
    public static final int[] $SwitchMap$com$logrocket$protobuf$s_2$e_2 = new int[s_2.e_2.values().length];

    static {
        try {
            // For example, ordinal 3 maps to label 1, so o() builds a new message. Ordinal 2 maps
            // to 3, the field-info case, and ordinal 6 maps to 5, the parser case.
            $SwitchMap$com$logrocket$protobuf$s_2$e_2[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$logrocket$protobuf$s_2$e_2[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$logrocket$protobuf$s_2$e_2[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$logrocket$protobuf$s_2$e_2[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$logrocket$protobuf$s_2$e_2[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$logrocket$protobuf$s_2$e_2[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$logrocket$protobuf$s_2$e_2[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
