/*
 * Records one network request for reporting: id, status, headers, body, URL, count, release,
 * browser and user details, method, duration, and operation name and type. Like FetchRequest, it
 * exposes only getters; creation, parsing and default handling all go through o(), whose case
 * labels come from ProtoSwitchMap. The static block creates the sole default instance, and the
 * builder constructor passes that instance to its superclass. getMethod() turns the stored method
 * number back into an HttpMethod, the reverse of HttpMethod.a().
 */
package app.network;

import app.payload.Body;
import com.logrocket.protobuf.E_2;
import com.logrocket.protobuf.F_2;
import com.logrocket.protobuf.M_2;
import com.logrocket.protobuf.U_2;
import com.logrocket.protobuf.Z_2;
import com.logrocket.protobuf.n0_2;
import com.logrocket.protobuf.s_2;

public final class NetworkRequestEvent extends s_2<NetworkRequestEvent, NetworkRequestEvent.NetworkRequestEventBuilder> implements M_2 {
    public static final int BODY_FIELD_NUMBER = 4;
    public static final int BROWSERHREF_FIELD_NUMBER = 16;
    public static final int BROWSERUSERAGENT_FIELD_NUMBER = 8;
    public static final int COUNT_FIELD_NUMBER = 6;
    public static final int DURATION_FIELD_NUMBER = 13;
    public static final int HEADERS_FIELD_NUMBER = 3;
    public static final int IP_FIELD_NUMBER = 11;
    public static final int METHOD_FIELD_NUMBER = 12;
    public static final int OPERATIONNAME_FIELD_NUMBER = 14;
    public static final int OPERATIONTYPE_FIELD_NUMBER = 15;
    private static final NetworkRequestEvent DEFAULT_INSTANCE;
    /**
     * Created lazily on the first parser request in o() and then returned to every later caller.
     */
    private static volatile U_2<NetworkRequestEvent> PARSER = null;
    public static final int RELEASE_FIELD_NUMBER = 7;
    public static final int REQID_FIELD_NUMBER = 1;
    public static final int STATUS_FIELD_NUMBER = 2;
    public static final int URL_FIELD_NUMBER = 5;
    public static final int USEREMAIL_FIELD_NUMBER = 10;
    public static final int USERNAME_FIELD_NUMBER = 9;
    private Body body_;
    private String browserHref_ = "";
    private String browserUseragent_ = "";
    private int count_;
    /**
     * A double, so fractional durations are kept; it defaults to 0.0.
     */
    private double duration_;
    private F_2<String, String> headers_ = (F_2<String, String>) F_2.e;
    private String ip_ = "";
    /**
     * Kept as a raw number; getMethod() converts it on every call rather than caching an enum.
     */
    private int method_;
    private String operationName_ = "";
    private String operationType_ = "";
    private String release_ = "";
    private String reqId_ = "";
    /**
     * A plain int that defaults to 0, so an unset status reads as 0 from getStatus().
     */
    private int status_;
    private String url_ = "";
    private String userEmail_ = "";
    private String userName_ = "";

    public String getReqId() {
        return this.reqId_;
    }

    public int getStatus() {
        return this.status_;
    }

    public String getUrl() {
        return this.url_;
    }

    @Override
    public final Object o(s_2.e_2 method) {
        switch (ProtoSwitchMap.$SwitchMap$com$logrocket$protobuf$s_2$e_2[method.ordinal()]) {
            case 1:
                return new NetworkRequestEvent();
            case 2:
                return new NetworkRequestEventBuilder();
            // The list runs in field-number order, reqId_ (1) to browserHref_ (16), with the
            // header map's default entry placed directly after headers_ (3).
            case 3: {
                // Field names are looked up reflectively by the message info.
                Object[] objects = {"reqId_", "status_", "headers_", NetworkRequestHeadersHolder.defaultEntry, "body_", "url_", "count_", "release_",
                        "browserUseragent_", "userName_", "userEmail_", "", "method_", "duration_",
                        "operationName_", "operationType_", "browserHref_"};
                NetworkRequestEvent defaultInstance = DEFAULT_INSTANCE;
                return new Z_2(defaultInstance, "", objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            // Same double-checked pattern as FetchRequest: the second read of PARSER inside the
            // lock stops a thread that lost the race from replacing a parser another thread
            // already published.
            case 5: {
                U_2 parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkRequestEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new s_2.b_2<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // Reached for ordinal 0 of s_2.e_2, per ProtoSwitchMap.
            case 6:
                return (byte) 1;
            case 7:
                return null;
            // Any ordinal that ProtoSwitchMap leaves unset keeps the array value 0, which matches
            // no case and lands here.
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class NetworkRequestHeadersHolder {
        public static final E_2<String, String> defaultEntry = new E_2<>(n0_2.STRING, "", n0_2.STRING, "");
    }

    public static NetworkRequestEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class NetworkRequestEventBuilder extends s_2.a_2<NetworkRequestEvent, NetworkRequestEventBuilder> implements M_2 {
        public NetworkRequestEventBuilder() {
            super(NetworkRequestEvent.getDefaultInstance());
        }
    }

    static {
        // DEFAULT_INSTANCE must be assigned here because getDefaultInstance(), the builder
        // constructor and o() cases 3 and 4 all read it.
        NetworkRequestEvent defaultInstance = new NetworkRequestEvent();
        DEFAULT_INSTANCE = defaultInstance;
        s_2.v(NetworkRequestEvent.class, defaultInstance);
    }

    public Body getBody() {
        // Returns Body's default instance in place of null, so a message with no body still yields
        // a usable object.
        Body body = this.body_;
        return body == null ? Body.getDefaultInstance() : body;
    }

    public HttpMethod getMethod() {
        HttpMethod forNumber;
        // Each number 0 to 8 maps to the HttpMethod with the same number. Anything else, such as 9
        // or -1, becomes null here and UNRECOGNIZED below.
        switch (this.method_) {
            case 0:
                forNumber = HttpMethod.GET;
                break;
            case 1:
                forNumber = HttpMethod.HEAD;
                break;
            case 2:
                forNumber = HttpMethod.POST;
                break;
            case 3:
                forNumber = HttpMethod.PUT;
                break;
            case 4:
                forNumber = HttpMethod.DELETE;
                break;
            case 5:
                forNumber = HttpMethod.CONNECT;
                break;
            case 6:
                forNumber = HttpMethod.OPTIONS;
                break;
            case 7:
                forNumber = HttpMethod.TRACE;
                break;
            case 8:
                forNumber = HttpMethod.PATCH;
                break;
            default:
                forNumber = null;
                break;
        }
        return forNumber == null ? HttpMethod.UNRECOGNIZED : forNumber;
    }

    public double getDuration() {
        return this.duration_;
    }
}
