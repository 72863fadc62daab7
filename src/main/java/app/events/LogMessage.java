/*
 * Wraps a single string message_ in a message class whose default instance is registered with
 * s_2.v at class initialization and whose o method dispatches on MessageMethodCases.BY_ORDINAL.
 */
package app.events;

import com.logrocket.protobuf.M_2;
import com.logrocket.protobuf.U_2;
import com.logrocket.protobuf.Z_2;
import com.logrocket.protobuf.s_2;

public final class LogMessage extends
		s_2<LogMessage, LogMessage.Builder>
		implements M_2 {
	public static final int MESSAGE_FIELD_NUMBER = 1;
	private String message_ = "";

	private static volatile U_2<LogMessage> PARSER;

	/**
	 * A null message throws NullPointerException from getClass() before the assignment, so
	 * message_ keeps its previous value; empty strings are stored.
	 */
	public static void setMessage(LogMessage logMessage, String message) {
		// rejects null
		message.getClass();
		logMessage.message_ = message;
	}

	public static LogMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static LogMessage.Builder newBuilder() {
		// Calls m() on the default instance and casts the result to LogMessage.Builder; any other
		// returned type would fail here with ClassCastException.
		return (LogMessage.Builder) DEFAULT_INSTANCE.m();
	}

	@Override
	public final Object o(s_2.e_2 method) {
		// case numbers come from MessageMethodCases
		switch (MessageMethodCases.BY_ORDINAL[method.ordinal()]) {
			case 1:
				return new LogMessage();
			case 2:
				// The no-argument constructor obtains the default instance through
				// getDefaultInstance.
				return new LogMessage.Builder();
			case 3: {
				String info = "";
				Object[] objects = new Object[]{
						"message_"
				};
				return new Z_2(DEFAULT_INSTANCE,
													 info,
													 objects);
			}
			case 4:
				return DEFAULT_INSTANCE;
			case 5: {
				U_2<LogMessage> parse = PARSER;
				if (parse == null) {
					synchronized (LogMessage.class) {
						parse = PARSER;
						if (parse == null) {
							PARSER = parse = new s_2.b_2<>();
						}
					}
				}
				return parse;
			}
			case 6: {
				return (byte) 1;
			}
			case 7: {
				return null;
			}
			default:
				throw new UnsupportedOperationException();
		}
	}

	public static final class Builder extends s_2.a_2<LogMessage, LogMessage.Builder> implements M_2 {
		public Builder() {
			super(LogMessage.getDefaultInstance());
		}
	}

	static {
		final LogMessage defaultInstance = new LogMessage();
		DEFAULT_INSTANCE = defaultInstance;
		s_2.v(LogMessage.class, defaultInstance);
	}

	private static final LogMessage DEFAULT_INSTANCE;
}
