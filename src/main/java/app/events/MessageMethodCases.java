package app.events;

import com.logrocket.protobuf.s_2;

// Maps s_2.e_2 ordinals to the case numbers handled by the messages' o() methods.
public final class MessageMethodCases {
	public static final int[] BY_ORDINAL = new int[s_2.e_2.values().length];

	static {
		BY_ORDINAL[3] = 1;
		BY_ORDINAL[4] = 2;
		BY_ORDINAL[2] = 3;
		BY_ORDINAL[5] = 4;
		BY_ORDINAL[6] = 5;
		BY_ORDINAL[0] = 6;
		BY_ORDINAL[1] = 7;
	}
}
