/*
 * Forces the lazy value, casts it to ViewModelStoreOwner and returns that owner's viewModelStore;
 * a non-owner throws.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambdaAlt(val lazy: Any) : Function0<Any> {
    override fun invoke() = (lazy as Lazy<*>).value.let {
        val store = (it as ViewModelStoreOwner).viewModelStore
        store
    }
}
