/*
 * Invokes the wrapped provider and casts its result to ViewModelStoreOwner. It throws
 * ClassCastException when the result is not one.
 */
package app.navigation3

import androidx.lifecycle.ViewModelStoreOwner
import com.solrolio.view.fragment.auth.login.CreateEmployeeFragmentProvider

internal class LoginAltStoreOwnerGetter(private val provider: CreateEmployeeFragmentProvider) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
