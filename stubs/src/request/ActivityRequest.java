package request;

/**
 * Stand-in for a Google Play services request class that R8 renamed into this package: a request
 * made from its builder, as DeregisterActivityRecognitionListener builds it.
 */
public final class ActivityRequest {
    public final ActivityRequestBuilder builder;

    public ActivityRequest(ActivityRequestBuilder builder) {
        this.builder = builder;
    }

    /** Collects what the request is made from. */
    public static final class ActivityRequestBuilder {
    }
}
