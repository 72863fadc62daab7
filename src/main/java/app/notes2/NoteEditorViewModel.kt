/*
 * Shared state for note editing screens: the chosen date is kept in two forms, a server-format
 * string in stringDate and a display string in displayDate. The LiveData fields feed the UI, and
 * the SingleLiveEvents carry one-shot messages and date-picker constraints. Subclasses supply the
 * actual load and save work. The setters post their values, so they can be called from background
 * coroutines.
 */
package app.notes2

import androidx.lifecycle.MutableLiveData
import app.core.DateTimeHelper
import app.livedata.SingleLiveEvent
import app.media.capture.DatePickerConstraints
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.ClockRepository
import com.solrolio.entity.user.BaseUser
import com.google.android.material.datepicker.CalendarConstraints
import java.time.ZoneId
import java.util.Calendar
import java.util.TimeZone

abstract class NoteEditorViewModel(
    val dateTimeUtils: DateTimeHelper,
    val appPreferences: AppPreferences,
    val constraintsProvider: DatePickerConstraints,
    val noteRepository: ClockRepository
) : BaseViewModel() {

    /**
     * Server-format date; it is written by setDateFromMillis or setStringDate and is read back by
     * subclasses when building requests.
     */
    var stringDate: String = ""
        private set

    val dateText = MutableLiveData<String>()

    val user = MutableLiveData<BaseUser>()

    val displayDate = MutableLiveData<String>()

    val message = SingleLiveEvent<String>()

    val datePickerEvent = SingleLiveEvent<CalendarConstraints>()

    val saveEnabled = MutableLiveData<Boolean>()

    val editable = MutableLiveData<Boolean>()

    /**
     * Keeps the calendar day of millis in UTC and swaps in the current UTC time of day. For
     * example, a picker value of a day at 00:00 UTC with the clock at 14:30:05.123 UTC gives that
     * same day at 14:30:05.123 UTC, which is then formatted for the server.
     */
    fun setDateFromMillis(millis: Long) {
        val selectionEndUtc = Calendar.getInstance(TimeZone.getTimeZone(ZoneId.of("UTC")))
        selectionEndUtc.setTimeInMillis(millis)
        val nowUtc = Calendar.getInstance(TimeZone.getTimeZone(ZoneId.of("UTC")))
        nowUtc.setTimeInMillis(System.currentTimeMillis())
        selectionEndUtc.set(Calendar.HOUR_OF_DAY, nowUtc.get(Calendar.HOUR_OF_DAY))
        selectionEndUtc.set(Calendar.MINUTE, nowUtc.get(Calendar.MINUTE))
        selectionEndUtc.set(Calendar.SECOND, nowUtc.get(Calendar.SECOND))
        selectionEndUtc.set(Calendar.MILLISECOND, nowUtc.get(Calendar.MILLISECOND))
        stringDate = dateTimeUtils.formatServerMillis(selectionEndUtc.getTimeInMillis())
    }

    fun setStringDate(date: String) {
        stringDate = date
    }

    fun setDisplayDate(date: String) {
        displayDate.postValue(dateTimeUtils.toDisplayDate(date))
    }

    fun setMessage(msg: String?) {
        // A null message is posted as an empty string, so observers never receive null.
        message.postValue(msg ?: "")
    }

    fun setUser(user: BaseUser) {
        this.user.postValue(user)
    }

    fun setDateText(date: String?) {
        this.dateText.postValue(date ?: "")
    }
}
