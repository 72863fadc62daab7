/*
 * Forces the lazy owner, which must be a ViewModelStoreOwner, and returns its viewModelStore.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(val lazy: Any) : Function0<Any> {
    override fun invoke() = (lazy as Lazy<*>).value.let {
        (it as ViewModelStoreOwner).viewModelStore
    }
}
