/*
 * Defines a performance report holding a list of CPU samples, a URL and a core count. The nested
 * CPU sample record carries a timestamp and kernel and user time percentages. Callers fill both
 * through static setters that take the target instance, and the report's list can be appended to
 * or reset. Each class keeps one default instance, registered with s_2.v in its static block, that
 * builders start from. The o method answers requests by ordinal and creates one shared parser per
 * class on first demand.
 */
package app.metrics;

import com.logrocket.protobuf.M_2;
import com.logrocket.protobuf.U_2;
import com.logrocket.protobuf.Y_2;
import com.logrocket.protobuf.Z_2;
import com.logrocket.protobuf.s_2;
import com.logrocket.protobuf.u_2;

public final class PerformanceReport extends s_2<PerformanceReport, PerformanceReport.PerformanceReportBuilder> implements M_2 {
    /**
     * Field numbers 1 to 3 follow the name order given to Z_2 in o: measurements_, url_,
     * numberOfCpuCores_.
     */
    public static final int MEASUREMENTS_FIELD_NUMBER = 1;
    public static final int NUMBEROFCPUCORES_FIELD_NUMBER = 3;
    /**
     * Has no initializer, so it is null until o is asked for ordinal 6; volatile so the unlocked
     * first read sees a fully built parser.
     */
    private static volatile U_2<PerformanceReport> PARSER;
    public static final int URL_FIELD_NUMBER = 2;
    /**
     * Initialized at its declaration, which runs before the static block below because static
     * initializers run in source order, so s_2.v never receives null.
     */
    private static final PerformanceReport DEFAULT_INSTANCE = new PerformanceReport();
    private int numberOfCpuCores_;
    /**
     * Starts as the static Y_2.n, shared by every new report until addMeasurements replaces it.
     */
    private u_2.d_2<CpuSample> measurements_ = (u_2.d_2) Y_2.n;
    private String url_ = "";

    static {
        s_2.v(PerformanceReport.class, DEFAULT_INSTANCE);
    }

    public static PerformanceReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PerformanceReportBuilder newBuilder() {
        return (PerformanceReportBuilder) DEFAULT_INSTANCE.m();
    }

    public static void clearMeasurements(PerformanceReport performanceReport) {
        performanceReport.getClass();
        // Restores the very object the field starts with, so after a clear the next
        // addMeasurements runs the g() check against that initial list again.
        performanceReport.measurements_ = (u_2.d_2) Y_2.n;
    }

    public static void addMeasurements(PerformanceReport performanceReport, CpuSample measurements) {
        performanceReport.getClass();
        u_2.d_2<CpuSample> currentList = performanceReport.measurements_;
        // Reads the list once into a local; if g() is false, the field is replaced by the result
        // of s_2.u before the add, otherwise the add goes to the current list.
        if (!currentList.g()) {
            performanceReport.measurements_ = s_2.u(currentList);
        }
        performanceReport.measurements_.add(measurements);
    }

    public static void setUrl(PerformanceReport performanceReport, String url) {
        performanceReport.getClass();
        // Stores the argument as given; only the report is checked for null.
        performanceReport.url_ = url;
    }

    public static void setNumberOfCpuCores(PerformanceReport performanceReport, int numberOfCpuCores) {
        // A null report throws NullPointerException at this field write; zero and negative counts
        // are stored unchanged.
        performanceReport.numberOfCpuCores_ = numberOfCpuCores;
    }

    public final int getMeasurementsCount() {
        return measurements_.size();
    }

    public final String getUrl() {
        return url_;
    }

    @Override // com.logrocket.protobuf.s_2
    public final Object o(s_2.e_2 method) {
        // Uses the same ordinal table as AppLaunch.o, listed in ascending order: 0 gives 1, 1
        // gives null, 2 the Z_2, 3 and 4 a new message and builder, 5 the default and 6 the lazily
        // made parser; anything else throws UnsupportedOperationException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Names appear in field-number order, with CpuSample.class placed right after
                // measurements_.
                return new Z_2(DEFAULT_INSTANCE, "", new Object[]{"measurements_", CpuSample.class, "url_", "numberOfCpuCores_"});
            case 3:
                return new PerformanceReport();
            case 4:
                return new PerformanceReportBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                U_2<PerformanceReport> parser = PARSER;
                // Double-checked creation under the class lock, so racing first callers still end
                // up sharing one parser.
                if (parser == null) {
                    synchronized (PerformanceReport.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new s_2.b_2<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class PerformanceReportBuilder extends s_2.a_2<PerformanceReport, PerformanceReportBuilder> implements M_2 {
        public PerformanceReportBuilder() {
            // getDefaultInstance() returns the same DEFAULT_INSTANCE object, so the builder starts
            // from the registered default.
            super(PerformanceReport.getDefaultInstance());
        }
    }

    public static final class CpuSample extends s_2<CpuSample, CpuSample.CpuSampleBuilder> implements M_2 {
        /**
         * No field here has number 2; Z_2 receives timestamp_ (1), kernelTimePercent_ (3) and
         * userTimePercent_ (4) in that ascending order.
         */
        public static final int KERNELTIMEPERCENT_FIELD_NUMBER = 3;
        private static final CpuSample DEFAULT_INSTANCE = new CpuSample();
        private static volatile U_2<CpuSample> PARSER = null;
        public static final int TIMESTAMP_FIELD_NUMBER = 1;
        public static final int USERTIMEPERCENT_FIELD_NUMBER = 4;
        /**
         * Percentages are stored as given; the setters apply no range check, so values such as -5
         * or 150 are kept.
         */
        private float kernelTimePercent_;
        private long timestamp_;
        private float userTimePercent_;

        static {
            // DEFAULT_INSTANCE is set by its declaration above, which runs first in source order,
            // before this registration.
            s_2.v(CpuSample.class, DEFAULT_INSTANCE);
        }

        public static CpuSampleBuilder newBuilder() {
            // Goes through DEFAULT_INSTANCE.m() and casts the result to the builder type.
            return (CpuSampleBuilder) DEFAULT_INSTANCE.m();
        }

        public static void setKernelTimePercent(CpuSample cpuSample, float kernelTimePercent) {
            cpuSample.kernelTimePercent_ = kernelTimePercent;
        }

        public static void setTimestamp(CpuSample cpuSample, long timestamp) {
            cpuSample.timestamp_ = timestamp;
        }

        public static void setUserTimePercent(CpuSample cpuSample, float userTimePercent) {
            cpuSample.userTimePercent_ = userTimePercent;
        }

        public static CpuSample getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override // com.logrocket.protobuf.s_2
        public final Object o(s_2.e_2 method) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Lists the three fields in field-number order; the strings spell the private
                    // field names exactly.
                    return new Z_2(DEFAULT_INSTANCE, "", new Object[]{"timestamp_", "kernelTimePercent_", "userTimePercent_"});
                case 3:
                    return new CpuSample();
                case 4:
                    return new CpuSampleBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    U_2<CpuSample> parser = PARSER;
                    if (parser == null) {
                        synchronized (CpuSample.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new s_2.b_2<>();
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class CpuSampleBuilder extends s_2.a_2<CpuSample, CpuSampleBuilder> implements M_2 {
            public CpuSampleBuilder() {
                // Starts every CpuSample builder from the single default instance.
                super(CpuSample.getDefaultInstance());
            }
        }
    }
}
