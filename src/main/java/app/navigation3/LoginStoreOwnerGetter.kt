package app.navigation3

import androidx.lifecycle.ViewModelStoreOwner
import com.solrolio.view.fragment.auth.login.LogInFragmentProvider

/**
 * Supplies the ViewModelStoreOwner produced by the wrapped owner producer.
 */
internal class LoginStoreOwnerGetter(private val provider: LogInFragmentProvider) : Function0<ViewModelStoreOwner> {
    /**
     * Throws ClassCastException when the provider's result is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
