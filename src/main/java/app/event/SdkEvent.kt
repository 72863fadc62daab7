package app.event

/**
 * All events sent by the SDK are represented as subclasses of [SdkEvent].
 */
sealed class SdkEvent {

    /**
     * A new configuration for the SDK is desired.
     *
     * @param trackErrors Whether error events are captured automatically.
     * @param batchSize The maximum number of events sent in a single batch.
     * @param batchUploadFrequency The interval at which queued events are checked for upload.
     * @param useProxy Allow the SDK to use a proxy.
     * @param batchProcessingLevel The batch processing level.
     */
    data class Configuration(val trackErrors: Boolean, val batchSize: Long, val batchUploadFrequency: Long,
                        val useProxy: Boolean, val batchProcessingLevel: Int): SdkEvent() {

        // Local encryption is always off, but it still takes part in the hash and the text form.
        override fun hashCode(): Int {
            // The hash folds every field with the usual 31 multiplier in declaration order, so
            // configurations with equal fields always hash equally.
            var result = trackErrors.hashCode()
            result = 31 * result + batchSize.hashCode()
            result = 31 * result + batchUploadFrequency.hashCode()
            result = 31 * result + useProxy.hashCode()
            // This constant never differs between instances, yet removing it would change every
            // hash value produced.
            result = 31 * result + false.hashCode()
            return 31 * result + batchProcessingLevel.hashCode()
        }

        override fun toString(): String {
            return "Configuration(trackErrors=$trackErrors, batchSize=$batchSize, " +
                    "batchUploadFrequency=$batchUploadFrequency, useProxy=$useProxy, " +
                    "useLocalEncryption=false, batchProcessingLevel=$batchProcessingLevel)"
        }
    }

    /**
     * Base class for events that involve passing data in the form of a map.
     *
     * @param payload The data supplied with the event
     */
    sealed class PayloadEvent(val payload: Map<String, Any>): SdkEvent() {
        /**
         * Neither subclass adds anything to PayloadEvent, so only the class tells a diagnostics
         * payload from an analytics one. As plain classes, they compare by reference.
         */
        class DiagnosticsPayloadEvent(payload: Map<String, Any>): PayloadEvent(payload)
        class AnalyticsPayloadEvent(payload: Map<String, Any>): PayloadEvent(payload)
    }

    /**
     * A metric with a message and optional additional properties.
     *
     * @param message The metric message.
     * @param additionalProperties Optional map containing additional properties.
     */
    data class Metric(val message: String, val additionalProperties: Map<String, Any?>?): SdkEvent()
}
