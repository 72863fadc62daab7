/*
 * Mutable list of GraphRequest objects, backed by a private ArrayList, with a public listener list
 * that BatchCallbackRunner notifies once all callbacks have run. The element type is nullable to
 * match the list interface, but add and set apply !! to reject null, so the backing list holds
 * only non-null requests.
 */
package requestbatch

import android.os.Handler
import java.util.concurrent.atomic.AtomicInteger

class RequestBatch(requests: Collection<GraphRequest>) : AbstractMutableList<GraphRequest?>() {
    private val requests: ArrayList<GraphRequest>

    private var handler: Handler? = null
    /**
     * Each instance takes the next value of the shared counter, so the first batch gets "1" and
     * the second gets "2".
     */
    private val tag: String = instanceCounter.incrementAndGet().toString()

    val listeners: ArrayList<BatchListener> = ArrayList()

    constructor(vararg requests: GraphRequest) : this(requests.asList())

    /**
     * Copies the given collection, so later changes to the caller's collection do not reach the
     * batch.
     */
    init { this.requests = ArrayList(requests) }

    override fun add(index: Int, element: GraphRequest?) {
        requests.add(index, element!!)
    }

    override fun clear() {
        requests.clear()
    }

    /**
     * contains, indexOf, lastIndexOf and remove defer to AbstractMutableList, which works through
     * get, size and removeAt.
     */
    override fun contains(element: GraphRequest?): Boolean {
        return super.contains(element)
    }

    override fun get(index: Int): GraphRequest = requests[index]

    override fun indexOf(element: GraphRequest?): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: GraphRequest?): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: GraphRequest?): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): GraphRequest = requests.removeAt(index)

    override operator fun set(index: Int, element: GraphRequest?): GraphRequest? = requests.set(index, element!!)

    override val size: Int
        get() = requests.size

    interface BatchListener {
        fun onBatchFinished(batch: RequestBatch)
    }

    interface BatchCompletionListener : BatchListener {
        fun onComplete()
    }

    override fun add(element: GraphRequest?): Boolean = requests.add(element!!)

    /**
     * One counter is shared by all instances, and AtomicInteger keeps the tags distinct even when
     * batches are created on different threads.
     */
    companion object { private val instanceCounter = AtomicInteger() }
}
