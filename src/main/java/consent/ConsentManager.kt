package consent

import app.callback.Callback
import app.callback.Event

interface ConsentManager {
    /**
     * Grants user consent
     */
    fun grantConsent()

    /**
     * Returns the current consent state
     */
    fun getConsent(): Event

    /**
     * Registered callbacks are notified when consent changes. Whether duplicates are allowed
     * depends on the implementation.
     */
    fun addCallback(callback: Callback)

    fun removeCallback(callback: Callback)

    fun clearCallbacks()
}
