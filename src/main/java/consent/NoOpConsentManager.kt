/*
 * Stands in for consent handling by reporting GRANTED on every query and ignoring grant requests
 * and callback registration.
 */
package consent

import app.callback.Callback
import app.callback.Event

/**
 * No-operation implementation that always reports granted consent.
 */
class NoOpConsentManager : ConsentManager {
    override fun grantConsent() = Unit

    override fun getConsent(): Event = Event.GRANTED

    override fun addCallback(callback: Callback) = Unit

    override fun removeCallback(callback: Callback) = Unit

    override fun clearCallbacks() = Unit
}
