/*
 * Forwards each invocation to the wrapped provider and returns whatever owner it produces.
 */
package app.ui

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider()
    }
}
