/*
 * Collects a flow into block while the fragment's view lifecycle is at least STARTED, and restarts
 * collection each time the lifecycle returns to STARTED.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.solrolio.view.fragment.base.BaseFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow

class FragmentFlowCollector(
    val fragment: BaseFragment<*>,
    val flow: Flow<Any?>,
    val block: suspend (Any?) -> Unit,
) {
    suspend fun run() {
        val owner: LifecycleOwner = fragment.viewLifecycleOwner
        owner.repeatOnLifecycle(
            Lifecycle.State.STARTED
        ) {
            try {
                flow.collect {
                    block(it)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
