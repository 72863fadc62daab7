/*
 * Copies the view model's pay-period range list into its payPeriodRanges LiveData as an array.
 */
package app.worklog

class PublishPayPeriodsLambda(private val viewModel: WorkLogViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.payPeriodRanges.value = viewModel.payPeriodRangeList.toTypedArray()
    }
}
