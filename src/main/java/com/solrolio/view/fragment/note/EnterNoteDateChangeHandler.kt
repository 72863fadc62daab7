/*
 * Takes a picked date in epoch milliseconds, stores it in the entry view model, and refreshes the
 * shown text through formatDate, not outputDate.
 */
package com.solrolio.view.fragment.note

import java.util.Date

class EnterNoteDateChangeHandler(private val fragment: EnterNoteFragment) : (Long) -> Unit {
    override fun invoke(millis: Long) {
        fragment.viewModel.run {
            setDateFromMillis(millis)
            displayDate.value = dateTimeUtils.formatDate(Date(millis))
        }
    }
}
