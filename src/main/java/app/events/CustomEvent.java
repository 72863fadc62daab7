/*
 * Describes a named custom event whose properties are a map from String keys to EventPropertyValue
 * messages, each value carrying three list-typed fields: stringVal_, doubleVal_ and boolVal_. Both
 * classes create their default instance in a static block and register it through s_2.v, and each
 * o method routes requests through MessageMethodCases.BY_ORDINAL.
 */
package app.events;

import com.logrocket.protobuf.E_2;
import com.logrocket.protobuf.F_2;
import com.logrocket.protobuf.M_2;
import com.logrocket.protobuf.U_2;
import com.logrocket.protobuf.Y_2;
import com.logrocket.protobuf.Z_2;
import com.logrocket.protobuf.j_2;
import com.logrocket.protobuf.n0_2;
import com.logrocket.protobuf.s_2;
import com.logrocket.protobuf.u_2;

public final class CustomEvent extends s_2<CustomEvent, CustomEvent.Builder> implements M_2 {
	public static final int EVENTNAME_FIELD_NUMBER = 1;

	public static final int EVENTPROPERTIES_FIELD_NUMBER = 2;
	/**
	 * The map's default entry pairs an empty String key with EventPropertyValue's default
	 * instance; calling getDefaultInstance forces EventPropertyValue's static block to run first,
	 * so the entry never holds null.
	 */
	public static final class CustomEventDefaults {
		public static final E_2<String, EventPropertyValue> eventPropertiesDefault = new E_2<>(
				n0_2.STRING,
				"",
				n0_2.MESSAGE,
				EventPropertyValue.getDefaultInstance());
	}
	private F_2<String, EventPropertyValue> eventProperties_ = (F_2<String, EventPropertyValue>) F_2.e;

	/**
	 * Field 1, though declared after the map; the case-3 array still lists it first.
	 */
	private String eventName_ = "";

	private static volatile U_2<CustomEvent> PARSER;

	@Override
	public final Object o(s_2.e_2 method) {
		// case numbers come from MessageMethodCases
		switch (MessageMethodCases.BY_ORDINAL[method.ordinal()]) {
			case 1:
				return new CustomEvent();
			case 2:
				return new CustomEvent.Builder();
			case 3: {
				// The trailing comma adds no element, so the array holds three entries:
				// eventName_, eventProperties_ and the map's default entry.
				Object[] objects = new Object[]{
						"eventName_",
						"eventProperties_",
						CustomEvent.CustomEventDefaults.eventPropertiesDefault,
				};
				String info = "";
				return new Z_2(DEFAULT_INSTANCE,
													 info,
													 objects);
			}
			case 4:
				return DEFAULT_INSTANCE;
			case 5: {
				U_2<CustomEvent> parse = PARSER;
				if (parse == null) {
					synchronized (CustomEvent.class) {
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

	/**
	 * Returns the empty string until eventName_ is assigned; this class has no setter for it.
	 */
	public final String getEventName() {
		return this.eventName_;
	}

	public static final class Builder extends s_2.a_2<CustomEvent, Builder> implements M_2 {
		public Builder() {
			super(CustomEvent.getDefaultInstance());
		}
	}

	/**
	 * Field numbers follow the case-3 name order: stringVal_ 1, doubleVal_ 2, boolVal_ 3.
	 */
	public static final class EventPropertyValue extends s_2<EventPropertyValue, EventPropertyValue.Builder> implements M_2 {
		public static final int STRINGVAL_FIELD_NUMBER = 1;

		public static final int DOUBLEVAL_FIELD_NUMBER = 2;
		/**
		 * Starts at -1 and is absent from the case-3 names, so it stays outside the field list
		 * given to Z_2.
		 */
		private int doubleValMemoizedSerializedSize = -1;

		public static final int BOOLVAL_FIELD_NUMBER = 3;
		private int boolValMemoizedSerializedSize = -1;

		private u_2.d_2<String> stringVal_ = (u_2.d_2<String>) (u_2.d_2) Y_2.n;
		/**
		 * Both lists start as static shared objects, j_2.n and e_2.n, the same references in every
		 * new EventPropertyValue.
		 */
		private u_2.b_2 doubleVal_ = j_2.n;
		private u_2.a_2 boolVal_ = com.logrocket.protobuf.e_2.n;

		private static volatile U_2<EventPropertyValue> PARSER;

		@Override
		public final Object o(s_2.e_2 method) {
			switch (MessageMethodCases.BY_ORDINAL[method.ordinal()]) {
				case 1:
					return new EventPropertyValue();
				case 2:
					return new EventPropertyValue.Builder(DEFAULT_INSTANCE);
				case 3: {
					Object[] objects = new Object[]{
							"stringVal_",
							"doubleVal_",
							"boolVal_"
					};
					String info = "";
					return new Z_2(DEFAULT_INSTANCE,
														 info,
														 objects);
				}
				case 4:
					return DEFAULT_INSTANCE;
				case 5: {
					U_2<EventPropertyValue> parse = PARSER;
					if (parse == null) {
						synchronized (EventPropertyValue.class) {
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

		public static final class Builder extends s_2.a_2<EventPropertyValue, Builder> implements M_2 {
			public Builder(s_2 message) {
				super(message);
			}
		}

		static {
			final EventPropertyValue defaultInstance = new EventPropertyValue();
			DEFAULT_INSTANCE = defaultInstance;
			s_2.v(EventPropertyValue.class, defaultInstance);
		}

		public static EventPropertyValue getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static final EventPropertyValue DEFAULT_INSTANCE;
	}

	public static CustomEvent getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	static {
		final CustomEvent defaultInstance = new CustomEvent();
		DEFAULT_INSTANCE = defaultInstance;
		s_2.v(CustomEvent.class, defaultInstance);
	}

	private static final CustomEvent DEFAULT_INSTANCE;
}
