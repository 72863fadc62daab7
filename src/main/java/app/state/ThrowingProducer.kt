/*
 * DataStore corruption handler that rethrows the CorruptionException, so reading corrupt data
 * fails instead of being replaced.
 */
package app.state

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class ThrowingProducer<T> : CorruptionHandler<T> {
    override suspend fun handleCorruption(scope: CorruptionException): T = throw scope
}
