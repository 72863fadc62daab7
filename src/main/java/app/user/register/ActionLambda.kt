/*
 * Packs three unrelated callbacks into one function chosen by kind: 0 returns whether the
 * argument's contactId equals the target contact's, 1 runs the target header's share action,
 * others return Unit.
 */
package app.user.register

import androidx.lifecycle.viewModelScope
import app.photos3.PhotoListViewModel2
import app.photos3.PhotoSyncLambda
import com.solrolio.entity.contact.PhoneContact
import com.solrolio.view.customView.project.ProjectDetailsHeaderView
import kotlinx.coroutines.launch

class ActionLambda(val target: Any, val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> (p1 as PhoneContact).contactId == (target as PhoneContact).contactId
        1 -> {
            (target as ProjectDetailsHeaderView).onShareClicked()
            Unit
        }
        else -> {
            // Any other kind needs a Boolean argument; true shows loading, then launches a sync of
            // the selected photos in the view model's scope.
            if (p1 as Boolean) {
                val vm = target as PhotoListViewModel2
                vm.showLoading()
                vm.viewModelScope.launch { PhotoSyncLambda(vm, vm.photoMultiChoiceHelper.getSelectedPhotos())() }
            }
            Unit
        }
    }
}
