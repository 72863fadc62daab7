/*
 * Runnable that hands each stored response to its completion callback in list order, then tells
 * every batch listener that the batch has finished.
 */
package requestbatch

import android.util.Pair

class BatchCallbackRunner(private val batch: RequestBatch, private val callbacks: ArrayList<Pair<*, *>>) : Runnable {

    override fun run() {
        callbacks.forEach {
            // The unchecked cast requires each entry to pair a CompletionCallback with a
            // NetworkResponse.
            it as Pair<GraphRequest.CompletionCallback, NetworkResponse>
            val callback = it.first
            val response = it.second
            callback.onCompleted(response)
        }
        batch.listeners.forEach { it.onBatchFinished(batch) }
    }
}
