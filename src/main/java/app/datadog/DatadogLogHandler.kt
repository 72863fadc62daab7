/*
 * Routes SDK log calls either to Logcat or, for the NETWORK target, to the "rum" feature as
 * events, and also records sampled metrics and method-call spans. log fans out over its targets to
 * logTo, which picks a path for each target. The Logcat paths go through logToHandler, which
 * applies a priority filter and optional deduplication. Each target keeps its own set of
 * already-seen messages, and these sets last as long as the handler.
 */
package app.datadog

import android.util.Log
import app.analytics2.Logger
import app.event.SdkEvent
import app.feature.FeatureCore
import app.metrics.MetricType
import app.sampling.RateSampler
import app.tracing.MethodCallTrace

internal class DatadogLogHandler(
    private val sdkCore: FeatureCore?
) : Logger {
    /**
     * User output is filtered by MinLevelPredicate, which passes priorities at or above
     * SdkSettings.logVerbosity.
     */
    private val userLogHandler = DefaultLogFilterFactory()
    /**
     * LogcatDisabledFactory returns null, so MAINTAINER_LOGGER calls print nothing.
     */
    private val maintainerLogHandler: LogLevelFilter? = LogcatDisabledFactory()

    // Message deduplication
    private val userMessages = LinkedHashSet<String>()
    private val maintainerMessages = LinkedHashSet<String>()
    /**
     * Each set is keyed by the built message text and is consulted only when deduplicate is true.
     */
    private val rumMessages = LinkedHashSet<String>()

    override fun log(
        level: Logger.Level,
        targets: List<Logger.Target>,
        messageBuilder: () -> String,
        throwable: Throwable?,
        deduplicate: Boolean,
        attributes: Map<String, Any?>?
    ) {
        // Targets are handled independently, so one message can both print and be sent.
        targets.forEach { target ->
            logTo(level, target, messageBuilder, throwable, deduplicate, attributes)
        }
    }

    override fun logTo(
        level: Logger.Level,
        target: Logger.Target,
        messageBuilder: () -> String,
        throwable: Throwable?,
        deduplicate: Boolean,
        attributes: Map<String, Any?>?
    ) {
        when (target) {
            Logger.Target.LOGGER -> logToHandler(
                userLogHandler,
                level,
                messageBuilder,
                throwable,
                deduplicate,
                userMessages
            )

            Logger.Target.MAINTAINER_LOGGER -> {
                val handler = maintainerLogHandler
                if (handler != null) {
                    logToHandler(
                        handler,
                        level,
                        messageBuilder,
                        throwable,
                        deduplicate,
                        maintainerMessages
                    )
                }
            }

            Logger.Target.NETWORK -> {
                // If there is no sdkCore or no rum feature, the message is dropped before
                // messageBuilder runs.
                val feature = sdkCore?.getFeature("rum") ?: return
                val message = messageBuilder()
                if (deduplicate) {
                    if (rumMessages.contains(message)) return
                    rumMessages.add(message)
                }
                // ERROR or WARN, or any level with a throwable (for example INFO plus an
                // exception), is sent as diagnostics; everything else is sent as analytics.
                val payloadEvent = if (
                    level == Logger.Level.ERROR
                    || level == Logger.Level.WARN
                    || throwable != null
                ) {
                    SdkEvent.PayloadEvent.DiagnosticsPayloadEvent(attributes)
                } else {
                    SdkEvent.PayloadEvent.AnalyticsPayloadEvent(attributes)
                }
                feature.sendEvent(payloadEvent)
            }
        }
    }

    override fun recordRumMetric(
        messageBuilder: () -> String,
        additionalProperties: Map<String, Any?>,
        tailSamplingRate: Float,
        headSamplingRate: Float?
    ) {
        // Tail sampling is decided first, so unsampled calls skip both the feature lookup and
        // messageBuilder.
        if (!RateSampler<Unit>(tailSamplingRate).sample(Unit)) return
        val feature = sdkCore?.getFeature("rum") ?: return
        // The map is copied so the caller's map is not changed by the two sampling-rate keys.
        val properties = additionalProperties.toMutableMap()
        if (headSamplingRate != null) {
            properties["_dd.local.head_sampling_rate_key"] = headSamplingRate
        }
        properties["_dd.local.tail_sampling_rate_key"] = tailSamplingRate
        feature.sendEvent(
            SdkEvent.Metric(
                messageBuilder(),
                properties
            ))
    }

    override fun startSpan(
        callerClass: String,
        operationName: String
    ): MethodCallTrace? {
        // A trace is returned only when the sampler passes at rate 0.001; otherwise the result is
        // null.
        return if (RateSampler<Unit>(0.001f).sample(Unit)) {
            when (MetricType.MethodCalled) {
                MetricType.MethodCalled -> MethodCallTrace(
                    this,
                    operationName,
                    callerClass
                )
            }
        } else {
            null
        }
    }

    private fun logToHandler(
        handler: LogLevelFilter,
        level: Logger.Level,
        messageBuilder: () -> String,
        throwable: Throwable?,
        deduplicate: Boolean,
        messagesSet: MutableSet<String>
    ) {
        val logLevel = level.toAndroidPriority()
        // The level is filtered before messageBuilder runs, so dropped levels never build their
        // text.
        if (!handler.predicate(logLevel)) return

        var message =  messageBuilder()
        // With core name "core1", "hi" becomes "[core1]: hi", and deduplication compares this
        // prefixed text.
        sdkCore?.name?.let {
            message = "[$it]: $message"
        }
        if (deduplicate) {
            if (messagesSet.contains(message)) return
            messagesSet.add(message)
        }

        if (handler.predicate(logLevel)) {
            Log.println(logLevel, "Datadog", message)
            // A throwable's stack trace is printed as a second Logcat line with the same priority
            // and tag.
            throwable?.run {
                Log.println(logLevel, "Datadog", Log.getStackTraceString(this))
            }
        }
    }

    /**
     * Maps each level to an android.util.Log priority, the scale that MinLevelPredicate compares
     * against.
     */
    fun Logger.Level.toAndroidPriority(): Int = when (this) {
        Logger.Level.VERBOSE -> Log.VERBOSE
        Logger.Level.DEBUG -> Log.DEBUG
        Logger.Level.INFO -> Log.INFO
        Logger.Level.WARN -> Log.WARN
        Logger.Level.ERROR -> Log.ERROR
    }
}
