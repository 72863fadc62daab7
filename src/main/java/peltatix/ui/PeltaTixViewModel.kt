package peltatix.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialogs.CreateEditPeltaTixDialogArgs
import app.errors.ErrorPayload
import app.onboarding3.EventViewModel
import app.sync2.ApiRepository
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceError
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.peltaTix.PeltaTix
import com.solrolio.entity.response.PeltaTixResponse
import com.solrolio.enums.ScreenMode
import kotlinx.coroutines.launch

/**
 * Time-off policies. On the list screen it loads the company's policies and runs the create,
 * update, toggle and delete requests; in the create/edit dialog (opened with a screen mode) it
 * holds the form.
 */
class PeltaTixViewModel(
    val apiRepository: ApiRepository,
    savedStateHandle: SavedStateHandle
) : EventViewModel() {

    private val mutablePolicies = MutableLiveData<List<PeltaTix>>()
    val policies: LiveData<List<PeltaTix>> get() = mutablePolicies

    val changedItemPosition = MutableLiveData<Int>()

    // The dialog's form; args is null on the list screen.
    private val args: CreateEditPeltaTixDialogArgs? = savedStateHandle.get<ScreenMode>("screenMode")?.let {
        CreateEditPeltaTixDialogArgs(it, savedStateHandle.get<PeltaTix>("peltaTix"))
    }
    val isEditMode: Boolean get() = args?.screenMode == ScreenMode.EDIT

    var policyName: String = args?.peltaTix?.title ?: ""
    val paidChecked = MutableLiveData(args?.peltaTix?.isPaid ?: false)
    val unpaidChecked = MutableLiveData(args?.peltaTix?.isUnpaid ?: false)
    val labelText = MutableLiveData(if (isEditMode) R.string.time_off_policy_edit_title else R.string.time_off_policy_new_title)
    val actionButtonText = MutableLiveData(if (isEditMode) R.string.save else R.string.create)
    val policyText = MutableLiveData(policyName)
    val formEnabled = MutableLiveData(!isEditMode || args?.peltaTix?.isCustom == true)
    val actionEnabled = MutableLiveData(false)
    val cancelBigVisible = MutableLiveData(!isEditMode)
    val editGroupVisible = MutableLiveData(isEditMode)

    init {
        if (args == null) {
            viewModelScope.launch { LoadTimeOffPoliciesContinuation(this@PeltaTixViewModel).invoke() }
        } else {
            updateState()
        }
    }

    /** Saving needs a name and at least one pay type. */
    fun updateState() {
        actionEnabled.value = policyName.isNotBlank() && (paidChecked.value == true || unpaidChecked.value == true)
    }

    fun selectedPolicy(): PeltaTix? = args?.peltaTix

    /**
     * Closes the dialog by popping back to the list at once, so a screen the list opens next (the
     * delete confirmation) is not popped along with the closing dialog.
     */
    fun cancel() = navigateBackTo(R.id.peltaTixFragment)

    fun onBackClicked() = navigateBack()

    fun indexOfPolicy(policy: PeltaTix): Int = policies.value.orEmpty().indexOfFirst { it.type == policy.type }

    fun showWaitScreen() = showLoading()

    fun onFailed(error: DataSourceError<ErrorPayload>) {
        hideLoading()
        handleError(error)
    }

    companion object {
        fun onSuccess(viewModel: PeltaTixViewModel, out: DataSourceResult.Success<PeltaTixResponse>) {
            viewModel.hideLoading()
            viewModel.mutablePolicies.value = out.data.peltaTixSettings
        }
    }
}
