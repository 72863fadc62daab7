/*
 * Each call invokes the wrapped provider and casts the result to ViewModelStoreOwner. A result of
 * any other type fails with ClassCastException.
 */
package app.navigation3

import androidx.lifecycle.ViewModelStoreOwner
import com.solrolio.view.fragment.auth.login.CreateCompanyFragmentProvider

internal class LoginFourthStoreOwnerGetter(private val provider: CreateCompanyFragmentProvider) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
