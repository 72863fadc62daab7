/*
 * Supplies a view model store owner by calling the given holder and casting its result; a result
 * that is not a ViewModelStoreOwner throws ClassCastException.
 */
package onboarding

import androidx.lifecycle.ViewModelStoreOwner

import com.solrolio.view.fragment.onboarding.permission.EmployeeFragmentHolder

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ParentOwnerSupplier(@JvmField val owner: EmployeeFragmentHolder) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = owner.invoke() as ViewModelStoreOwner
}
