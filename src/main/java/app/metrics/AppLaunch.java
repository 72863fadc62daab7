/*
 * Defines an app-launch record holding a start type, a list of timed lifecycle events and a URL.
 * It also defines the nested event record and the two integer-backed enums they use. Values are
 * written through static setters that take the target instance, and the enum setters store the
 * enum's number rather than the constant. Each record class builds one default instance in its
 * static block, and builders start from it. The o method answers requests by ordinal, including
 * lazy creation of one shared parser per class.
 */
package app.metrics;

import com.logrocket.protobuf.M_2;
import com.logrocket.protobuf.U_2;
import com.logrocket.protobuf.Y_2;
import com.logrocket.protobuf.Z_2;
import com.logrocket.protobuf.s_2;
import com.logrocket.protobuf.u_2;

public final class AppLaunch extends s_2<AppLaunch, AppLaunch.AppLaunchBuilder> implements M_2 {
    /**
     * Field numbers 1 to 3 match the order of names passed to Z_2 in o: type_, measurements_,
     * url_.
     */
    public static final int MEASUREMENTS_FIELD_NUMBER = 2;
    private static final AppLaunch DEFAULT_INSTANCE;
    /**
     * Stays null until o is first asked for ordinal 6; volatile so a thread reading it outside the
     * lock sees a fully built parser.
     */
    private static volatile U_2<AppLaunch> PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int URL_FIELD_NUMBER = 3;
    /**
     * Holds the number of an AppStartType, not the constant; starts at 0, the number of
     * APP_COLD_START.
     */
    private int type_;
    /**
     * Starts as the static Y_2.n, one object shared by every new instance until addMeasurements
     * replaces it.
     */
    private u_2.d_2<LifecycleEvent> measurements_ = (u_2.d_2<LifecycleEvent>) (u_2.d_2) Y_2.n;
    /**
     * Starts empty rather than null, and setUrl refuses null, so the shown setters never leave it
     * null.
     */
    private String url_ = "";

    /**
     * Numbers 0 to 2 are the codes that get stored; UNRECOGNIZED (-1) is what a read returns for
     * any other code and cannot be written back.
     */
    public enum AppStartType implements u_2.c_2 {
        APP_COLD_START(0),
        APP_WARM_START(1),
        APP_HOT_START(2),
        UNRECOGNIZED(-1);
        
        public final int number;

        @Override // com.logrocket.protobuf.u_2.c_2
        public final int a() {
            // UNRECOGNIZED has no storable code, so asking for it throws; setType therefore fails
            // before assigning, leaving type_ as it was.
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private AppStartType(int number) {
            this.number = number;
        }
    }

    public static final class LifecycleEvent extends s_2<LifecycleEvent, LifecycleEvent.LifecycleEventBuilder> implements M_2 {
        private static final LifecycleEvent DEFAULT_INSTANCE;
        private static volatile U_2<LifecycleEvent> PARSER = null;
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 1;
        private long timestamp_;
        private int type_;

        public enum LifecycleEventType implements u_2.c_2 {
            APPLICATION_INITIALIZED(0),
            ACTIVITY_STARTED(1),
            ACTIVITY_RESUMED(2),
            CONTENT_PROVIDER_CREATED(3),
            ACTIVITY_CREATED(4),
            APPLICATION_RUNTIME_INITIALIZED(5),
            DID_FINISH_LAUNCHING(6),
            WINDOW_DID_BECOME_VISIBLE(7),
            UNRECOGNIZED(-1);
            
            public final int number;

            @Override // com.logrocket.protobuf.u_2.c_2
            public final int a() {
                if (this != UNRECOGNIZED) {
                    return this.number;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            private LifecycleEventType(int number) {
                this.number = number;
            }
        }

        /**
         * Maps the stored code back to a constant: codes 0 to 7 pick the matching value, and any
         * other code, e.g. 9 or -1, falls to default and comes back as UNRECOGNIZED, never null.
         */
        public final LifecycleEventType getType() {
            LifecycleEventType result;
            switch (this.type_) {
                case 0:
                    result = LifecycleEventType.APPLICATION_INITIALIZED;
                    break;
                case 1:
                    result = LifecycleEventType.ACTIVITY_STARTED;
                    break;
                case 2:
                    result = LifecycleEventType.ACTIVITY_RESUMED;
                    break;
                case 3:
                    result = LifecycleEventType.CONTENT_PROVIDER_CREATED;
                    break;
                case 4:
                    result = LifecycleEventType.ACTIVITY_CREATED;
                    break;
                case 5:
                    result = LifecycleEventType.APPLICATION_RUNTIME_INITIALIZED;
                    break;
                case 6:
                    result = LifecycleEventType.DID_FINISH_LAUNCHING;
                    break;
                case 7:
                    result = LifecycleEventType.WINDOW_DID_BECOME_VISIBLE;
                    break;
                default:
                    result = null;
                    break;
            }
            if (result == null) {
                return LifecycleEventType.UNRECOGNIZED;
            }
            return result;
        }

        static {
            // Builds the default instance once at class load and hands it to s_2.v; builders and
            // ordinal 5 in o all reuse this same object.
            LifecycleEvent defaultInstance = new LifecycleEvent();
            DEFAULT_INSTANCE = defaultInstance;
            s_2.v(LifecycleEvent.class, defaultInstance);
        }

        public static LifecycleEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override // com.logrocket.protobuf.s_2
        public final Object o(s_2.e_2 method) {
            // Dispatches on the ordinal of the requested method: 3 and 4 create a new message and
            // builder, 2 gives a Z_2 over the field names, 5 the default instance and 6 the shared
            // parser; 0 yields 1, 1 yields null, and any other ordinal throws
            // UnsupportedOperationException.
            switch (method.ordinal()) {
                case 3:
                    return new LifecycleEvent();
                case 4:
                    return new LifecycleEventBuilder();
                case 2:
                    // Names follow field-number order: type_ is 1, timestamp_ is 2.
                    return new Z_2(DEFAULT_INSTANCE, "", new Object[]{"type_", "timestamp_"});
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    U_2<LifecycleEvent> parser = PARSER;
                    // Double-checked creation: the outer check skips the lock once PARSER is set,
                    // and the inner check under the class lock stops two racing threads from each
                    // creating a parser.
                    if (parser == null) {
                        synchronized (LifecycleEvent.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new s_2.b_2<>();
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

        public static final class LifecycleEventBuilder extends s_2.a_2<LifecycleEvent, LifecycleEventBuilder> implements M_2 {
            /**
             * Every builder starts from DEFAULT_INSTANCE, which the static block sets before any
             * builder can be made.
             */
            public LifecycleEventBuilder() {
                super(LifecycleEvent.DEFAULT_INSTANCE);
            }
        }

        public static LifecycleEventBuilder newBuilder() {
            // Goes through DEFAULT_INSTANCE.m() and casts the result to the builder type.
            return (LifecycleEventBuilder) DEFAULT_INSTANCE.m();
        }

        public static void setTimestamp(LifecycleEvent instance, long value) {
            // A null instance throws NullPointerException at this field write; any long, including
            // 0 or negative, is stored unchanged.
            instance.timestamp_ = value;
        }

        public static void setType(LifecycleEvent instance, LifecycleEventType value) {
            // getClass() throws NullPointerException for a null instance before anything is
            // written; value.a() likewise throws for a null value and for UNRECOGNIZED.
            instance.getClass();
            instance.type_ = value.a();
        }
    }

    public static AppLaunch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class AppLaunchBuilder extends s_2.a_2<AppLaunch, AppLaunchBuilder> implements M_2 {
        public AppLaunchBuilder() {
            super(AppLaunch.DEFAULT_INSTANCE);
        }
    }

    public static AppLaunchBuilder newBuilder() {
        return (AppLaunchBuilder) DEFAULT_INSTANCE.m();
    }

    public static void setType(AppLaunch instance, AppStartType value) {
        instance.getClass();
        // Stores 0, 1 or 2; the enum constant itself is not kept.
        instance.type_ = value.a();
    }

    public static void addMeasurements(AppLaunch instance, LifecycleEvent value) {
        instance.getClass();
        // When g() reports false, for example on the shared initial list, the field is first
        // replaced with the result of s_2.u, so the add goes to that replacement.
        if (!instance.measurements_.g()) {
            instance.measurements_ = s_2.u(instance.measurements_);
        }
        instance.measurements_.add(value);
    }

    public static void setUrl(AppLaunch instance, String value) {
        instance.getClass();
        // Rejects a null URL with NullPointerException before url_ is touched, so the old value
        // survives a failed call.
        value.getClass();
        instance.url_ = value;
    }

    public final int getMeasurementsCount() {
        return measurements_.size();
    }

    public final LifecycleEvent getFirstMeasurement() {
        // Reads index 0 without checking size; when getMeasurementsCount returns 0 there is no
        // first element to return.
        return measurements_.get(0);
    }

    static {
        AppLaunch defaultInstance = new AppLaunch();
        DEFAULT_INSTANCE = defaultInstance;
        // Runs after the static field initializers, so the default instance exists before any
        // builder constructor reads it.
        s_2.v(AppLaunch.class, defaultInstance);
    }

    @Override // com.logrocket.protobuf.s_2
    public final Object o(s_2.e_2 method) {
        switch (method.ordinal()) {
            case 3:
                return new AppLaunch();
            case 4:
                return new AppLaunchBuilder();
            case 2:
                // Lists the fields in field-number order (type_ 1, measurements_ 2, url_ 3), with
                // LifecycleEvent.class placed right after measurements_; the strings spell the
                // private field names exactly.
                return new Z_2(DEFAULT_INSTANCE, "", new Object[]{"type_", "measurements_", LifecycleEvent.class, "url_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                U_2<AppLaunch> parser = PARSER;
                if (parser == null) {
                    synchronized (AppLaunch.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new s_2.b_2<>();
                            PARSER = parser;
                        }
                    }
                }
                // Every caller after the first gets the same parser object.
                return parser;
            case 0:
                return (byte) 1;
            case 1:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
