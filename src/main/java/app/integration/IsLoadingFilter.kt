/*
 * Ignores both arguments and returns the view model's isLoading value, or false when it is unset.
 */
package app.integration

class IsLoadingFilter(private val viewModel: IntegrationViewModel) : Function2<String, Boolean, Boolean> {
    override fun invoke(p1: String, p2: Boolean): Boolean {
        return viewModel.isLoading.value ?: false
    }
}
