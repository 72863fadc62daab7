/*
 * DataStore corruption handler that replaces corrupt data with the lambda's result. The lambda
 * runs with the CorruptionException as its receiver, so it can inspect the failure.
 */
package app.state

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class LambdaProducer<T>(private val produceNewData: CorruptionException.() -> T) : CorruptionHandler<T> {
    override suspend fun handleCorruption(scope: CorruptionException): T = scope.produceNewData()
}
