/*
 * Describes an activity record holding an int count, a user ID string, a String-to-Integer map and
 * a list of ScrollableNode messages, where each node holds an href, a float maxScroll and a list
 * of NodePath messages. Each of the three message classes builds one default instance in its
 * static block and passes it to s_2.v. Each o method serves requests by mapping the s_2.e_2
 * ordinal through MessageMethodCases.BY_ORDINAL. Callers get a builder from newBuilder, and the
 * static setters change fields of an existing event in place.
 */
package app.events;

import com.logrocket.protobuf.E_2;
import com.logrocket.protobuf.F_2;
import com.logrocket.protobuf.M_2;
import com.logrocket.protobuf.U_2;
import com.logrocket.protobuf.Y_2;
import com.logrocket.protobuf.Z_2;
import com.logrocket.protobuf.n0_2;
import com.logrocket.protobuf.s_2;
import com.logrocket.protobuf.u_2;

public final class ActivityEvent extends
		s_2<ActivityEvent, ActivityEvent.Builder>
		implements M_2 {
	/**
	 * Field numbers follow the case-3 name order: eventCount_ 1, hrefActivityCounts_ 2, userID_ 3,
	 * scrollableNodes_ 5, and no field takes 4.
	 */
	public static final int EVENTCOUNT_FIELD_NUMBER = 1;
	private int eventCount_;

	public static final int HREFACTIVITYCOUNTS_FIELD_NUMBER = 2;
	/**
	 * Default map entry placed in the case-3 array right after the hrefActivityCounts_ name: an
	 * empty String key paired with a 0 value.
	 */
	public static final class ActivityDefaults {
		public static final E_2<String, Integer> hrefActivityCountsDefault = new E_2<>(
				n0_2.STRING,
				"",
				n0_2.UINT32,
				0);
	}

	/**
	 * Starts as the static F_2.e object, the same reference in every new ActivityEvent, until
	 * getMutableHrefActivityCounts swaps in another.
	 */
	private F_2<String, Integer> hrefActivityCounts_ = (F_2<String, Integer>) F_2.e;

	public static final int USERID_FIELD_NUMBER = 3;
	private String userID_ = "";

	public static final int SCROLLABLENODES_FIELD_NUMBER = 5;
	/**
	 * The double cast through raw u_2.d_2 lets the one static Y_2.n value be typed for
	 * ScrollableNode elements; it is unchecked, so no element type is verified at runtime.
	 */
	private u_2.d_2<ActivityEvent.ScrollableNode> scrollableNodes_ =
			(u_2.d_2<ActivityEvent.ScrollableNode>) (u_2.d_2) Y_2.n;

	private static volatile U_2<ActivityEvent> PARSER;

	public static ActivityEvent.Builder newBuilder() {
		return (ActivityEvent.Builder) DEFAULT_INSTANCE.m();
	}

	/**
	 * Writes straight into the given event with no range check, so 0, negatives and
	 * Integer.MAX_VALUE are all stored as passed.
	 */
	public static void setEventCount(ActivityEvent event, int eventCount) {
		event.eventCount_ = eventCount;
	}

	/**
	 * A null userID throws NullPointerException from getClass() before the assignment, so the
	 * event keeps its previous userID_; an empty string is accepted.
	 */
	public static void setUserID(ActivityEvent event, String userID) {
		// rejects null
		userID.getClass();
		event.userID_ = userID;
	}

	/**
	 * When the current map's d flag is false the field is reassigned to the result of c(), and the
	 * field is then read again, so the caller gets the replacement and later calls start from it.
	 */
	public static F_2 getMutableHrefActivityCounts(ActivityEvent event) {
		F_2 hrefActivityCounts = event.hrefActivityCounts_;
		if (!hrefActivityCounts.d) {
			event.hrefActivityCounts_ = hrefActivityCounts.c();
		}
		return event.hrefActivityCounts_;
	}

	public static ActivityEvent getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * BY_ORDINAL turns the s_2.e_2 ordinal into a case: ordinal 3 gives case 1, a new empty
	 * ActivityEvent, ordinal 6 gives case 5, the shared parser, and ordinal 0 gives case 6, the
	 * constant byte 1; an ordinal the table leaves at 0 reaches default and throws
	 * UnsupportedOperationException.
	 */
	@Override
	public final Object o(s_2.e_2 method) {
		// case numbers come from MessageMethodCases
		switch (MessageMethodCases.BY_ORDINAL[method.ordinal()]) {
			case 1:
				return new ActivityEvent();
			case 2:
				return new ActivityEvent.Builder();
			case 3: {
				String info = "";
				// Names appear in field-number order, with the map's default entry after
				// hrefActivityCounts_ and ScrollableNode.class after scrollableNodes_.
				Object[] objects = new Object[]{
						"eventCount_",
						"hrefActivityCounts_",
						ActivityEvent.ActivityDefaults.hrefActivityCountsDefault,
						"userID_",
						"scrollableNodes_",
						ActivityEvent.ScrollableNode.class
				};
				return new Z_2(DEFAULT_INSTANCE,
													 info,
													 objects);
			}
			case 4:
				return DEFAULT_INSTANCE;
			case 5: {
				// Double-checked locking: the unlocked read skips the monitor once PARSER is set,
				// the second read under the class lock keeps two threads from each creating a
				// parser, and volatile publishes the reference.
				U_2<ActivityEvent> parse = PARSER;
				if (parse == null) {
					synchronized (ActivityEvent.class) {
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
	 * Nested message kept in ScrollableNode.nodePath_, with nodeName_, id_, a string list
	 * classList_ and an int nthChild_ that defaults to 0.
	 */
	public static final class NodePath extends
			s_2<ActivityEvent.NodePath, ActivityEvent.NodePath.Builder>
			implements M_2 {
		public static final int NODENAME_FIELD_NUMBER = 1;
		private String nodeName_ = "";

		public static final int ID_FIELD_NUMBER = 2;
		private String id_ = "";

		public static final int CLASSLIST_FIELD_NUMBER = 3;
		private u_2.d_2<String> classList_ = (u_2.d_2<String>) (u_2.d_2) Y_2.n;

		public static final int NTHCHILD_FIELD_NUMBER = 4;
		private int nthChild_;

		private static volatile U_2<ActivityEvent.NodePath> PARSER;

		@Override
		public final Object o(s_2.e_2 method) {
			switch (MessageMethodCases.BY_ORDINAL[method.ordinal()]) {
				case 1:
					return new ActivityEvent.NodePath();
				case 2:
					return new ActivityEvent.NodePath.Builder(DEFAULT_INSTANCE);
				case 3: {
					String info = "";
					Object[] objects = new Object[]{
							"nodeName_",
							"id_",
							"classList_",
							"nthChild_"
					};
					return new Z_2(DEFAULT_INSTANCE,
														 info,
														 objects);
				}
				case 4:
					return DEFAULT_INSTANCE;
				case 5: {
					U_2<ActivityEvent.NodePath> parse = PARSER;
					if (parse == null) {
						synchronized (ActivityEvent.NodePath.class) {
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

		public static final class Builder extends
				s_2.a_2<ActivityEvent.NodePath, Builder>
				implements M_2 {
			public Builder(s_2 message) {
				super(message);
			}
		}

		static {
			ActivityEvent.NodePath defaultInstance = new ActivityEvent.NodePath();
			DEFAULT_INSTANCE = defaultInstance;
			s_2.v(
					ActivityEvent.NodePath.class,
					defaultInstance);
		}

		private static final ActivityEvent.NodePath DEFAULT_INSTANCE;
	}

	public static final class Builder extends
			s_2.a_2<ActivityEvent, ActivityEvent.Builder>
			implements M_2 {
		public Builder() {
			super(ActivityEvent.getDefaultInstance());
		}
	}

	public static final class ScrollableNode extends
			s_2<ActivityEvent.ScrollableNode, ScrollableNode.Builder>
			implements M_2 {
		public static final int HREF_FIELD_NUMBER = 1;
		private String href_ = "";

		public static final int MAXSCROLL_FIELD_NUMBER = 2;
		private float maxScroll_;

		public static final int NODEPATH_FIELD_NUMBER = 3;
		private u_2.d_2<ActivityEvent.NodePath> nodePath_ = (u_2.d_2<ActivityEvent.NodePath>) (u_2.d_2) Y_2.n;

		private static volatile U_2<ActivityEvent.ScrollableNode> PARSER;

		@Override
		public final Object o(s_2.e_2 method) {
			switch (MessageMethodCases.BY_ORDINAL[method.ordinal()]) {
				case 1:
					return new ActivityEvent.ScrollableNode();
				case 2:
					return new ActivityEvent.ScrollableNode.Builder(DEFAULT_INSTANCE);
				case 3: {
					String info = "";
					// As in the outer class, the element class NodePath.class follows its list
					// name nodePath_, while href_ and maxScroll_ take no extra entry.
					Object[] objects = new Object[]{
							"href_",
							"maxScroll_",
							"nodePath_",
							ActivityEvent.NodePath.class
					};
					return new Z_2(DEFAULT_INSTANCE,
														 info,
														 objects);
				}
				case 4:
					return DEFAULT_INSTANCE;
				case 5: {
					U_2<ActivityEvent.ScrollableNode> parse = PARSER;
					if (parse == null) {
						synchronized (ActivityEvent.ScrollableNode.class) {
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

		public static final class Builder extends
				s_2.a_2<ActivityEvent.ScrollableNode, Builder> implements
				M_2 {
			public Builder(s_2 message) {
				super(message);
			}
		}

		static {
			ActivityEvent.ScrollableNode defaultInstance = new ActivityEvent.ScrollableNode();
			DEFAULT_INSTANCE = defaultInstance;
			s_2.v(
					ScrollableNode.class,
					defaultInstance);
		}

		private static final ActivityEvent.ScrollableNode DEFAULT_INSTANCE;
	}

	static {
		// DEFAULT_INSTANCE is declared below yet assigned here, which Java allows for a blank
		// static final; class initialization runs this before any outside call to newBuilder or
		// getDefaultInstance.
		ActivityEvent defaultInstance = new ActivityEvent();
		DEFAULT_INSTANCE = defaultInstance;
		s_2.v(
				ActivityEvent.class,
				defaultInstance);
	}

	private static final ActivityEvent DEFAULT_INSTANCE;
}
