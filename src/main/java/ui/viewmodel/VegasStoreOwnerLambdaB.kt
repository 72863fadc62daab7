/*
 * Invokes the wrapped provider and casts the result to ViewModelStoreOwner, throwing if it is not
 * one.
 */
package ui.viewmodel

import androidx.lifecycle.ViewModelStoreOwner
import com.solrolio.view.fragment.onboarding.vegas.FragmentProviderLambda

internal class VegasStoreOwnerLambdaB( val vegasOwnerProvider: FragmentProviderLambda ) : () -> ViewModelStoreOwner {
    override fun invoke() = vegasOwnerProvider.invoke() as ViewModelStoreOwner
}
