package consent

import app.callback.Callback
import app.callback.Event
import java.util.LinkedList

/**
 * Default implementation that handles the transition from pending to granted consent.
 */
class ConsentManagerImpl : ConsentManager {
    /**
     * Volatile so getConsent can read without the lock while grantConsent writes under it.
     */
    @Volatile
    private var consent: Event = Event.PENDING
    private val callbacks = LinkedList<Callback>()

    /**
     * Nothing ever sets consent back to PENDING, so callbacks fire at most once per instance.
     * Later calls find an equal state and notify nobody.
     */
    override fun grantConsent() {
        val event = Event.GRANTED
        synchronized(this) {
            if (event != consent) {
                consent = event // Update the consent state first

                // Notify all currently registered callbacks with the new state
                callbacks.forEach { it.onResult(event) }
            }
        }
    }

    override fun getConsent(): Event = consent

    @Synchronized
    override fun addCallback(callback: Callback) {
        callbacks.add(callback)
    }

    @Synchronized
    override fun removeCallback(callback: Callback) {
        callbacks.remove(callback)
    }

    @Synchronized
    override fun clearCallbacks() {
        callbacks.clear()
    }
}
