/*
 * Returns the view-model store of the lazily resolved owner, resolving that owner on the first
 * call.
 */
package app.auth.navigation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromLazyAlt(
    val lazyOwner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = lazyOwner.value.viewModelStore
}
