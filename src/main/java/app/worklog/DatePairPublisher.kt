/*
 * Sets the user edit request to the given date paired with the view model's current user.
 */
package app.worklog

class DatePairPublisher(
    private val viewModel: WorkLogViewModel
) : Function1<String, Unit> {
    override fun invoke(date: String) {
        viewModel.userEditRequest.value =
            Pair(date, viewModel.currentUser)
    }
}
