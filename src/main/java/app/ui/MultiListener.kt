/*
 * Serves four unrelated callbacks from one class, casting target to the type each callback needs.
 * An instance therefore works only for the callback whose type matches target; the others throw
 * ClassCastException.
 */
package app.ui

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import storage.StorageCompletion
import storage.StorageOperation
import storage.StorageRepository
import storage.StorageRequest
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.worklog.PunchHoursLoader
import app.worklog.WorkLogViewModel
import com.solrolio.view.fragment.workLog.WorkLogFragment
import concurrent.CompleterHost.CaptureCallbackContext
import concurrent.CompleterHost.CaptureCompleter
import coroutines.Builders
import functions.ResultMapper
import tasks.StorageTask
import androidx.core.graphics.Insets
import camera.PrecaptureController.PrecaptureState

class MultiListener(val target: Any) :
    OnApplyWindowInsetsListener, ResultMapper,
    SwipeRefreshLayout.OnRefreshListener,
    CaptureCompleter {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val basePadding = target as Insets
        val systemInsets = insets.impl.getInsets(8)
        // Each side becomes the stored base padding plus the matching inset, so repeated
        // dispatches recompute from the base instead of adding up.
        v.setPadding(
            basePadding.left + systemInsets.left,
            basePadding.top + systemInsets.top,
            basePadding.right + systemInsets.right,
            basePadding.bottom + systemInsets.bottom
        )
        return insets
    }

    override fun apply(obj: Any?): Any? {
        val request = obj as StorageRequest
        val repo = target as StorageRepository
        // Wraps the request with the repository's storage and runs it through StorageTask, with a
        // StorageCompletion for the same repository and request. Whatever execute returns is the
        // mapped result.
        val task = StorageOperation(repo.storage, request)
        return StorageTask(task).execute(StorageCompletion(repo, request))
    }

    override fun complete(completer: CaptureCallbackContext): String {
        (target as PrecaptureState).completer = completer
        return "waitFor3AResult"
    }

    override fun onRefresh() {
        val fragment = target as WorkLogFragment
        val viewModel = fragment.workLogViewModel
        // Sets the punch-data flag and starts loading before PunchHoursLoader is launched in the
        // view model's scope.
        viewModel.hasPunchData.setValue(true)
        WorkLogViewModel.startLoading(viewModel)
        Builders.launch(
            viewModel.viewModelScope,
            null,
            null,
            PunchHoursLoader(viewModel, null),
            3
        )
    }
}
