/*
 * Each tick adds 1000 ms to the view model's elapsedMillis and posts the total, formatted by
 * formatHms and styledSuffix, to captionTimerLiveData.
 */
package app.timeclock

import app.ui.styledSuffix
import java.util.TimerTask

internal class ElapsedTimeTask(val viewModel: ClockInOutViewModel) : TimerTask() {
    override fun run() {
        val model = viewModel
        model.elapsedMillis += 1000L
        model.captionTimerLiveData.postValue(model.dateTimeUtils.formatHms(viewModel.elapsedMillis).styledSuffix())
    }
}
