/*
 * Forwards each invocation to the wrapped producer and returns whatever owner it yields, without
 * keeping it between calls.
 */
package app.auth.navigation

import androidx.lifecycle.ViewModelStoreOwner

class CreateCompanyStoreOwner(
    val owner: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override operator fun invoke(): ViewModelStoreOwner = owner()
}
