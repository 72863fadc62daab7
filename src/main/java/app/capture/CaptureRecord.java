/*
 * Defines protobuf-lite message types for a capture record: a top-level record with a total
 * capture time and a oneof resource slot, a resource holding a map from unsigned integer keys to
 * bitmaps, and a bitmap with byte contents plus width, height and density. Each type builds one
 * default instance during class initialization and registers it with the runtime. Builders start
 * from that instance, and o() hands it back. The runtime calls o() to get new instances, builders,
 * field layout and a lazily created shared parser. Callers fill a BitmapResource through
 * getMutableBitmapsMap, then attach it with setBitmapResource and set the time with
 * setTotalCaptureTime; these static setters change the message in place.
 */
package app.capture;

import com.logrocket.protobuf.GeneratedMessageLite;
import com.logrocket.protobuf.MapEntryLite;
import com.logrocket.protobuf.MapFieldLite;
import com.logrocket.protobuf.MessageLiteOrBuilder;
import com.logrocket.protobuf.Parser;
import com.logrocket.protobuf.RawMessageInfo;
import com.logrocket.protobuf.n0_2;

public final class CaptureRecord extends GeneratedMessageLite<CaptureRecord, CaptureRecord.Builder> implements MessageLiteOrBuilder {
    /**
     * Shared template instance, assigned once in the static block below and returned by
     * getDefaultInstance and the GET_DEFAULT_INSTANCE case.
     */
    private static final CaptureRecord DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked creation in o() publishes a fully built parser to other
     * threads.
     */
    private static volatile Parser<CaptureRecord> PARSER;
    /**
     * Tag of the oneof: 0 means no resource is set, and setBitmapResource sets it to 1; resource_
     * holds the object for the current tag.
     */
    private int resourceCase_ = 0;
    private Object resource_;
    public static final int BITMAPRESOURCE_FIELD_NUMBER = 1;
    public static final int TOTALCAPTURETIME_FIELD_NUMBER = 2;
    /**
     * Starts at 0.0 and is set only through setTotalCaptureTime.
     */
    private double totalCaptureTime_;
    public static final int WEBPRESOURCE_FIELD_NUMBER = 4;

    static {
        CaptureRecord captureRecord = new CaptureRecord();
        DEFAULT_INSTANCE = captureRecord;
        // The instance is assigned to DEFAULT_INSTANCE before registration, so the runtime never
        // sees a null default for this class.
        GeneratedMessageLite.registerDefaultInstance(CaptureRecord.class, captureRecord);
    }

    // Stores the resource in the oneof under field number 1.
    public static void setBitmapResource(CaptureRecord captureRecord, BitmapResource bitmapResource) {
        // Throws NullPointerException on a null record before either oneof field is written.
        captureRecord.getClass();
        // Writing the value and the tag together keeps them consistent; any earlier resource in
        // the slot is replaced.
        captureRecord.resource_ = bitmapResource;
        captureRecord.resourceCase_ = 1;
    }

    /**
     * Stored as given with no range check; a null record fails on the field access.
     */
    public static void setTotalCaptureTime(CaptureRecord captureRecord, double d) {
        captureRecord.totalCaptureTime_ = d;
    }

    public static CaptureRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // The cast narrows the base builder type that createBuilder returns; the builder starts
        // from the shared default instance.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.logrocket.protobuf.GeneratedMessageLite
    public final Object o(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CaptureRecord();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The array names the backing fields in the order the runtime reads them, with
                // message classes supplied for the message-typed entries.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"resource_", "resourceCase_", BitmapResource.class, "totalCaptureTime_", BitmapResource.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The volatile field is read once into a local, then read again under the class
                // lock, so concurrent first calls still create and publish only one parser.
                Parser<CaptureRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (CaptureRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.b_2<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1, so the message counts as initialized without any field check.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is cached because the GET answer above never changes.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CaptureRecord, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(CaptureRecord.getDefaultInstance());
        }
    }

    public static final class BitmapResource extends GeneratedMessageLite<BitmapResource, BitmapResource.Builder> implements MessageLiteOrBuilder {
        private static final BitmapResource DEFAULT_INSTANCE;
        public static final int BITMAPS_FIELD_NUMBER = 1;
        /**
         * Starts as the shared empty immutable map, so writes must go through
         * getMutableBitmapsMap, not this field.
         */
        private MapFieldLite<Integer, Bitmap> bitmaps_ = (MapFieldLite<Integer, Bitmap>) MapFieldLite.EMPTY_MAP_FIELD;

        static {
            BitmapResource bitmapResource = new BitmapResource();
            DEFAULT_INSTANCE = bitmapResource;
            GeneratedMessageLite.registerDefaultInstance(BitmapResource.class, bitmapResource);
        }

        // Replaces the map with a mutable copy before handing it out.
        public static MapFieldLite getMutableBitmapsMap(BitmapResource bitmapResource) {
            MapFieldLite bitmaps = bitmapResource.bitmaps_;
            // Copy-on-write: the first call on a message swaps the immutable map for a mutable
            // copy, and later calls return that same copy, so puts through the result land in this
            // message. Pass a message the caller owns, since the copy is stored on the argument.
            if (!bitmaps.isMutable) {
                bitmapResource.bitmaps_ = bitmaps.mutableCopy();
            }
            return bitmapResource.bitmaps_;
        }

        public static BitmapResource getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        @Override // com.logrocket.protobuf.GeneratedMessageLite
        public final Object o(GeneratedMessageLite.MethodToInvoke method) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BitmapResource();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    // Map fields are described by an entry prototype that carries the key and
                    // value types and their defaults.
                    return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitmaps_", BitmapsDefaultEntry.defaultEntry});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BitmapResource> parser = PARSER;
                    if (parser == null) {
                        synchronized (BitmapResource.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.b_2<>();
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Declared after o(), which is allowed because methods may read static fields in any
         * textual order.
         */
        private static volatile Parser<BitmapResource> PARSER;

        /**
         * Keeping the prototype in a nested class delays building it until the entry is first
         * used.
         */
        public static final class BitmapsDefaultEntry {
            public static final MapEntryLite<Integer, Bitmap> defaultEntry;

            static {
                n0_2 keyType = n0_2.UINT32;
                // Keys are uint32 with default 0; values are messages defaulting to the Bitmap
                // default instance, which triggers Bitmap's class initialization.
                defaultEntry = new MapEntryLite<>(keyType, 0, n0_2.MESSAGE, Bitmap.getDefaultInstance());
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BitmapResource, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(BitmapResource.getDefaultInstance());
            }
        }
    }

    public static final class Bitmap extends GeneratedMessageLite<Bitmap, Bitmap.Builder> implements MessageLiteOrBuilder {
        public static final int CONTENTS_FIELD_NUMBER = 1;
        public static final int DENSITY_FIELD_NUMBER = 4;
        public static final int HEIGHT_FIELD_NUMBER = 3;
        private int density_;
        private int height_;
        /**
         * Static initializers run in textual order, so this instance exists before the static
         * block below registers it.
         */
        private static final Bitmap DEFAULT_INSTANCE = new Bitmap();
        /**
         * Defaults to empty bytes, not null, so a fresh bitmap always has readable contents.
         */
        private com.logrocket.protobuf.ByteString contents_ = com.logrocket.protobuf.ByteString.EMPTY;
        public static final int WIDTH_FIELD_NUMBER = 2;
        private int width_;
        private static volatile Parser<Bitmap> PARSER;

        static {
            GeneratedMessageLite.registerDefaultInstance(Bitmap.class, DEFAULT_INSTANCE);
        }

        public static void setContents(Bitmap bitmap, com.logrocket.protobuf.ByteString.h_2 contents) {
            // Throws NullPointerException on a null bitmap; otherwise the previous contents are
            // replaced.
            bitmap.getClass();
            bitmap.contents_ = contents;
        }

        public static Bitmap getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the same object as getDefaultInstance and is the one the Builder constructor
         * uses.
         */
        public static Bitmap getDefaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        @Override // com.logrocket.protobuf.GeneratedMessageLite
        public final Object o(GeneratedMessageLite.MethodToInvoke method) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Bitmap();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    // Field names appear in field-number order: contents 1, width 2, height 3,
                    // density 4.
                    return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"contents_", "width_", "height_", "density_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Bitmap> parser = PARSER;
                    if (parser == null) {
                        synchronized (Bitmap.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.b_2<>();
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Bitmap, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                // Every Bitmap builder starts from the shared default instance.
                super(Bitmap.getDefaultInstanceForBuilder());
            }
        }
    }
}
