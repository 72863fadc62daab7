/*
 * Shared callback whose behaviour is picked by kind. With 0 it handles a chosen policy for a
 * PeltaTixViewModel, with 1 it finishes a DataInitializer run, and with any other value it
 * collapses a ProjectExpandedView. The target and the argument are cast to the types each kind
 * expects, so a mismatched pair throws ClassCastException when invoked.
 */
package peltatix.ui

import androidx.lifecycle.viewModelScope
import app.datastore.DataInitializer
import app.datastore.DataInitializerError
import com.solrolio.entity.peltaTix.PeltaTix
import com.solrolio.view.customView.project.ProjectExpandedView
import kotlinx.coroutines.launch

class PeltaTixCallbacks(
    val kind: Int,
    private val target: Any
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                val policy = t as PeltaTix
                val vm = target as PeltaTixViewModel
                // A policy of this type already exists: notify and point at it
                if (vm.indexOfPolicy(policy) >= 0) {
                    vm.showStatusSnackbar(
                        2132018715,
                        2132018714,
                        true
                    )
                    // The existing policy's index is published through existingPolicyIndex and the
                    // method returns at once, so no add request is launched.
                    return vm.existingPolicyIndex.setValue(
                        vm.indexOfPolicy(policy)
                    )
                }
                // Only a policy with no existing match gets here. Its type is read before the
                // coroutine starts.
                val type = policy.type
                vm.viewModelScope.launch {
                    AddPeltaTixContinuation(vm, type).invoke()
                }
            }

            1 -> {
                // Completion: publish the failure, then release the file's path
                val err = t as Throwable?
                if (err != null) {
                    val res = target as DataInitializer
                    val mine = DataInitializerError(err)
                    res.stateFlow.value = mine
                }
                val registry = target as DataInitializer
                // activePaths is changed only while activePathsLock is held, matching the way this
                // code guards it.
                synchronized(DataInitializer.activePathsLock) {
                    DataInitializer.activePaths.remove(
                        registry.file.absolutePath
                    )
                }
            }

            else -> (target as ProjectExpandedView).onCollapseClick()
        }
    }

}
