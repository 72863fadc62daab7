/*
 * Wraps one Feature together with the shared DependencyHolder. Callers unwrap the Feature, push
 * events to whichever receiver is set in eventReceiver, and write through storageStrategy under
 * the current context. The strategy fields start as no-op implementations, so writes go nowhere
 * until real ones are assigned.
 */
package sdk.feature

import app.analytics2.Logger
import app.batch.BatchEventFilter
import common.NoOpTimeProvider
import sdk.api.Feature
import sdk.api.FeatureAccess
import sdk.api.FeatureEventReceiver
import sdk.context.DatadogContext
import sdk.provider.ContextProvider
import sdk.provider.NoOpContextProvider
import sdk.storage.NoOpStorage
import sdk.storage.Storage
import sdk.upload.NoOpUploadScheduler
import sdk.upload.TimeProvider
import sdk.upload.UploadScheduler
import sdk.writer.DataWriter
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Scope of a single SDK feature: forwards events to its receiver and hands out the current batch.
 */
class FeatureScope (
    val coreFeature: DependencyHolder,
    val wrappedFeature: Feature,
    val internalLogger: Logger
) : FeatureAccess {

    val initialized = AtomicBoolean(false)
    /**
     * This is set from outside; while it holds null, sendEvent only logs and drops the event.
     */
    val eventReceiver = AtomicReference<FeatureEventReceiver?>(null)
    private val pendingEventQueue = Collections.newSetFromMap(
        ConcurrentHashMap<Any, Boolean>()
    )

    var storageStrategy : Storage = NoOpStorage()
    var uploadStrategy : UploadScheduler = NoOpUploadScheduler()
    var timeProvider: TimeProvider = NoOpTimeProvider()


    var contextProvider: ContextProvider = NoOpContextProvider()
    var writer : DataWriter? = null

    override fun <T : Feature> unwrap() : T {
        @Suppress("UNCHECKED_CAST")
        return wrappedFeature as T
    }

    override fun sendEvent(event: Any) {
        val receiver = eventReceiver.get()

        if (receiver == null) {
            internalLogger.log(
                Logger.Level.INFO,
                Logger.Target.USER,
                {
                    // The message is built inside a lambda, so formatting only happens when the
                    // logger calls it.
                    String.format(
                        Locale.US,
                        "Feature \"%s\" has no event receiver registered, ignoring event.",
                        wrappedFeature.name
                    )
                }
            )
        }
        else {
            receiver.onReceive(event)
        }
    }

    override fun withWriteContext(forceNewBatch: Boolean, callback: (DatadogContext, BatchEventFilter) -> Unit) {
        val provider = coreFeature.featureContextProvider
        // When the provider is of this type, nothing is written and the callback is never invoked.
        if (provider !is TimePickerSelectionAdapter) {
            // The context is fetched once and passed to both the storage and the callback, so both
            // get the same context object.
            val context = provider.getContext()
            storageStrategy.writeCurrentBatch(context, forceNewBatch) { batch -> callback(context, batch) }
        }
    }
}
