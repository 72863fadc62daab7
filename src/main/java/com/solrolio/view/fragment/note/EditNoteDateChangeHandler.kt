/*
 * Takes a picked date in epoch milliseconds, stores it in the edit view model, and refreshes the
 * shown text through outputDate.
 */
package com.solrolio.view.fragment.note

import java.util.Date

class EditNoteDateChangeHandler(private val fragment: EditNoteFragment) : (Long) -> Unit {
    override fun invoke(millis: Long) {
        fragment.viewModel.run {
            setDateFromMillis(millis)
            displayDate.value = dateTimeUtils.outputDate(Date(millis))
        }
    }
}
