/*
 * Serves as one callback for two screens, with the constructor type picking the action. Type 0
 * deletes the given punch in the PunchEditViewModel's scope and, on success, hides loading, marks
 * the edit, sends a result flag under the edit.time.data.changed key and navigates back; errors go
 * to handleError. Any other type runs PunchInTypeUpdateHandler for the given PunchInType on the
 * ClockInMethodViewModel.
 */
package app.punch

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.onboarding3.BaseViewModel
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.punch.Punch
import com.solrolio.enums.PunchInType
import kotlinx.coroutines.launch
import app.profile3.ClockInMethodViewModel
import app.profile3.PunchInTypeUpdateHandler

// Type 0 deletes the given punch; any other type applies the given punch-in type.
class PunchSelectionHandler(private val owner: BaseViewModel, private val type: Int) :
    (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (type) {
            0 -> {
                val punch = p1 as Punch
                // An owner that does not match the type throws ClassCastException.
                with(owner as PunchEditViewModel) {
                    showLoading()
                    viewModelScope.launch {
                        val result = punchRepository.deletePunch(punch.id)
                        if (result is DataSourceResult.Success) {
                            hideLoading()
                            wasEdited = true
                            sendResult(
                                bundleOf("edit.time.data.changed.key" to true),
                                "edit.time.data.changed"
                            )
                            navigateBack()
                        } else if (result is DataSourceResult.Error) handleError(
                            result.dataSourceError
                        )
                    }
                }
            }

            else -> {
                val punchInType = p1 as PunchInType
                with(owner as ClockInMethodViewModel) {
                    // this@with is the view model; inside launch, a bare this would be the
                    // coroutine scope.
                    viewModelScope.launch { PunchInTypeUpdateHandler(this@with, punchInType)() }
                }
            }
        }
    }
}
