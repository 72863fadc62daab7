/*
 * Exposes a coroutine context element that code can look up with context[ContextElement].
 */
package app.db

import kotlin.coroutines.CoroutineContext

class ContextElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<ContextElement> get() = Key

    companion object Key : CoroutineContext.Key<ContextElement>
}
