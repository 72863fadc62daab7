/*
 * Adapts a CreateEmployeeFragmentSupplier into a function returning a ViewModelStoreOwner; if the
 * supplied object is not one, the cast throws ClassCastException.
 */
package app.navigation3

import androidx.lifecycle.ViewModelStoreOwner
import com.solrolio.view.fragment.auth.login.CreateEmployeeFragmentSupplier

class ViewModelStoreOwnerLambda(private val ownerProvider: CreateEmployeeFragmentSupplier) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProvider.invoke() as ViewModelStoreOwner
    }
}
