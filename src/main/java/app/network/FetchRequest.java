/*
 * Holds one outgoing fetch call as a message with a request id, URL, string header map, body,
 * numeric method, referrer, mode and credentials. Everything beyond the two getters runs through
 * o(): the base class passes it an operation kind, and ProtoSwitchMap turns that kind into a case
 * label. The static block builds the single default instance first. The builder,
 * getDefaultInstance() and o() cases 3 and 4 all hand out that same object.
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

public final class FetchRequest extends s_2<FetchRequest, FetchRequest.FetchRequestBuilder> implements M_2 {
    public static final int BODY_FIELD_NUMBER = 4;
    public static final int CREDENTIALS_FIELD_NUMBER = 8;
    public static final int HEADERS_FIELD_NUMBER = 3;
    public static final int METHOD_FIELD_NUMBER = 5;
    public static final int MODE_FIELD_NUMBER = 7;
    private static final FetchRequest DEFAULT_INSTANCE;
    private static volatile U_2<FetchRequest> PARSER = null;
    public static final int REFERRER_FIELD_NUMBER = 6;
    private Body body_;
    private String credentials_ = "";
    /**
     * Starts as the value of the static F_2.e field rather than a map created per instance.
     */
    private F_2<String, String> headers_ = (F_2<String, String>) F_2.e;
    /**
     * Stored as a raw number; unlike NetworkRequestEvent, this class has no getter that converts
     * it to an HttpMethod.
     */
    private int method_;
    private String mode_ = "";
    private String referrer_ = "";
    private String reqId_ = "";
    public static final int REQID_FIELD_NUMBER = 1;
    private String url_ = "";
    public static final int URL_FIELD_NUMBER = 2;

    public String getReqId() {
        return this.reqId_;
    }

    public Body getBody() {
        // A null body_, the state of every fresh instance, yields Body.getDefaultInstance()
        // instead, so callers need no null check.
        Body body = this.body_;
        return body == null ? Body.getDefaultInstance() : body;
    }

    @Override
    public final Object o(s_2.e_2 method) {
        switch (ProtoSwitchMap.$SwitchMap$com$logrocket$protobuf$s_2$e_2[method.ordinal()]) {
            case 1:
                return new FetchRequest();
            case 2:
                return new FetchRequestBuilder();
            // Names are listed in field-number order, reqId_ (1) through credentials_ (8), with
            // the header map's default entry directly after headers_ (3).
            case 3: {
                // Field names are looked up reflectively by the message info.
                Object[] objects = {"reqId_", "url_", "headers_", FetchRequestHeadersHolder.defaultEntry, "body_", "method_", "referrer_", "mode_",
                        "credentials_"};
                FetchRequest defaultInstance = DEFAULT_INSTANCE;
                return new Z_2(defaultInstance, "", objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // again inside it, so two racing threads still publish only one parser.
                U_2 parser = PARSER;
                if (parser == null) {
                    synchronized (FetchRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new s_2.b_2<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class FetchRequestHeadersHolder {
        public static final E_2<String, String> defaultEntry = new E_2<>(n0_2.STRING, "", n0_2.STRING, "");
    }

    public static FetchRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class FetchRequestBuilder extends s_2.a_2<FetchRequest, FetchRequestBuilder> implements M_2 {
        public FetchRequestBuilder() {
            super(FetchRequest.getDefaultInstance());
        }
    }

    static {
        FetchRequest defaultInstance = new FetchRequest();
        DEFAULT_INSTANCE = defaultInstance;
        s_2.v(FetchRequest.class, defaultInstance);
    }
}
