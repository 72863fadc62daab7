package sdk.feature

import sdk.context.DatadogContext

/**
 * Interface to supply context.
 */
internal interface FeatureContextProvider {

    /**
     * A method to supply context instance.
     */
    fun getContext(): DatadogContext
}
