/*
 * Resolves the given string resource through the view model's resources and shows the text as a
 * toast.
 */
package app.profile3

internal class ShowStringResourceCallback(private val viewModel: ProfileViewModel) : (Int) -> Unit {
    override fun invoke(resId: Int) {
        val string = viewModel.resources.getString(resId)
        viewModel.showToast(string)
    }
}
