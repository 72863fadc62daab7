package app.ui.lambda

import androidx.lifecycle.ViewModelStoreOwner
import com.solrolio.view.fragment.onboarding.zenmeBex.EmployeeFragmentProvider

// Supplies the ViewModelStoreOwner produced by the wrapped provider
class ZenmeBexViewModelLambda(private val delegate: EmployeeFragmentProvider) :
    () -> ViewModelStoreOwner {
    /**
     * Calls the provider on every invocation; this class keeps no result.
     */
    override fun invoke() = delegate()
}
