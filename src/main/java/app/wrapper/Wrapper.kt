/*
 * Abstract holder of a Payload, with a bare subclass and a shared DEFAULT built from
 * Defaults.payload.
 */
package app.wrapper

import durationformat.DurationFormatter.Defaults
import app.payload.Payload

abstract class Wrapper(val payload: Payload) {

    class DefaultWrapper(payload: Payload) : Wrapper(payload)

    companion object {
        /**
         * Exposed to Java as a static field with no getter.
         */
        @JvmField
        val DEFAULT: DefaultWrapper = DefaultWrapper(Defaults.payload)
    }
}
