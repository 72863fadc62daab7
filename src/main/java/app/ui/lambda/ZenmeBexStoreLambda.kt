package app.ui.lambda

import androidx.lifecycle.ViewModelStoreOwner
import com.solrolio.view.fragment.onboarding.zenmeBex.OwnerFragmentProvider

// Supplies the ViewModelStoreOwner produced by the wrapped provider
class ZenmeBexStoreLambda(private val delegate: OwnerFragmentProvider) :
    () -> ViewModelStoreOwner {
    /**
     * Calls the provider on every invocation; nothing is cached here.
     */
    override fun invoke() = delegate()
}
