package app.viewmodel3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(val lazy: Any) : Function0<Any?> {
    /**
     * Owners without default factory support fall back to the fixed value CreationExtras.Empty.
     */
    override fun invoke(): Any? = (lazy as Lazy<*>).value.let {
        (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
