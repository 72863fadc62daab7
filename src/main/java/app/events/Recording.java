/*
 * Holds one recording as a lite protocol-buffer message: a repeated list of Event entries, an app
 * ID, a recording ID and a list of visited URL strings, numbered 1 to 4. The protobuf runtime
 * reaches it through o, which hands out new instances, builders, field metadata, the shared
 * default instance and a lazily built parser. The default instance is built and registered once in
 * the static block, and each builder starts from it.
 */
package app.events;

import com.logrocket.protobuf.GeneratedMessageLite;
import com.logrocket.protobuf.Internal;
import com.logrocket.protobuf.MessageLiteOrBuilder;
import com.logrocket.protobuf.Parser;
import com.logrocket.protobuf.ProtobufArrayList;
import com.logrocket.protobuf.RawMessageInfo;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Recording extends GeneratedMessageLite<Recording, Recording.Builder> implements MessageLiteOrBuilder {
    public static final int APPID_FIELD_NUMBER = 2;
    private static final Recording DEFAULT_INSTANCE;
    public static final int EVENTS_FIELD_NUMBER = 1;
    // Volatile so the double-checked lock in o publishes a fully built parser to other threads.
    private static volatile Parser<Recording> PARSER = null;
    public static final int RECORDINGID_FIELD_NUMBER = 3;
    public static final int VISITEDURLS_FIELD_NUMBER = 4;
    private String appID_;
    private Internal.ProtobufList<Event> events_;
    private String recordingID_;
    private Internal.ProtobufList<String> visitedURLs_;

    public Recording() {
        // Both lists start as the shared unmodifiable empty list; addEvents relies on that flag to
        // copy before the first add.
        ProtobufArrayList emptyList = ProtobufArrayList.EMPTY_LIST;
        this.events_ = emptyList;
        this.appID_ = "";
        this.recordingID_ = "";
        this.visitedURLs_ = emptyList;
    }

    public static void addEvents(Recording recording, Event event) {
        Internal.ProtobufList<Event> events = recording.events_;
        // On a new Recording the first add swaps EMPTY_LIST for a mutable copy, so the shared list
        // is never changed; later adds append straight to the copy.
        if (!events.isModifiable()) {
            recording.events_ = mutableCopy(events);
        }
        recording.events_.add(event);
    }

    public static Recording getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.logrocket.protobuf.GeneratedMessageLite
    public final Object o(MethodToInvoke methodToInvoke) {
        switch (EnumSwitchMaps.$SwitchMap$com$logrocket$protobuf$s_2$e_2[methodToInvoke.ordinal()]) {
            case 1:
                return new Recording();
            case 2:
                return new Builder();
            case 3:
                // Field names follow field numbers 1 to 4, with Event.class giving the element
                // type of events_.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"events_", Event.class, "appID_", "recordingID_", "visitedURLs_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<Recording> parser = PARSER;
                if (parser == null) {
                    synchronized (Recording.class) {
                        parser = PARSER;
                        // Re-reading inside the lock means two racing threads still store only one
                        // parser.
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Always reports the message as initialized.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Recording, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Recording.getDefaultInstance());
        }
    }

    static {
        // Runs after the field initializers, so DEFAULT_INSTANCE is set before any builder or o
        // call reads it.
        Recording defaultInstance = new Recording();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Recording.class, defaultInstance);
    }
}
