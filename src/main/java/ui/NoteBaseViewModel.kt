package ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.DateTimeHelper
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.ui.signalAsync
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import ga.DispatcherProvider
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * What the enter, edit and view note screens share: the author's name, the note's text and its
 * date (as shown and as the server takes it), the date picker bounded by the company's creation,
 * and the screen's result.
 */
abstract class NoteBaseViewModel(
    val dateTimeUtils: DateTimeHelper,
    val appPreferences: AppPreferences,
    val dispatcher: DispatcherProvider
) : BaseViewModel() {

    val userNameState = MutableLiveData<String>()
    val noteState = MutableLiveData<String>()
    val dateState = MutableLiveData<String>()

    /** The author's name as the screen shows it. */
    val noteText: LiveData<String> get() = userNameState

    /** The note's date as the screen shows it. */
    val selectedDate: LiveData<String> get() = dateState
    val displayDate: MutableLiveData<String> get() = dateState

    /** The note's date as the server takes it. */
    var noteDate: String = ""
        private set

    /** Constraints for the date picker; setting them opens it. */
    val datePicked = MutableLiveData<CalendarConstraints>()

    /** The stored company: its creation date bounds the note's date. */
    val companyProvider: AppPreferences get() = appPreferences

    val calendarConstraintsFactory = CalendarConstraintsFactory(dateTimeUtils)

    /** Shows the author line's date for [millis]. */
    fun setUserNameTimestamp(millis: Long) {
        dateState.value = dateTimeUtils.formatDate(Date(millis))
    }

    /** Dates the note at [millis]. */
    fun setNoteTimestamp(millis: Long) {
        noteDate = dateTimeUtils.formatServerMillis(millis)
    }

    /** The note's date picked in the date picker. */
    fun setDate(millis: Long) {
        setDateFromMillis(millis)
        setUserNameTimestamp(millis)
    }

    fun setDateFromMillis(millis: Long) = setNoteTimestamp(millis)

    /** The entry is on screen and filled in. */
    fun onEntryReady() = dismissEvents.signalAsync()

    open fun onAddNoteClicked() = navigateBack()

    fun onBackClicked() = navigateBack()

    /**
     * Date picker bounds for a company: from the day it was created (a server date-time) up to
     * today.
     */
    class CalendarConstraintsFactory(private val dateTimeUtils: DateTimeHelper) {
        fun create(createdAt: String): CalendarConstraints {
            // The picker's days start at midnight UTC: the creation day itself stays selectable.
            val created = dateTimeUtils.toMillis(createdAt)
            val start = created - created % TimeUnit.DAYS.toMillis(1)
            val now = System.currentTimeMillis()
            return CalendarConstraints.Builder()
                .setStart(start)
                .setEnd(now)
                .setOpenAt(now)
                .setValidator(CompositeDateValidator.allOf(listOf(
                    DateValidatorPointForward.from(start), DateValidatorPointBackward.before(now))))
                .build()
        }
    }
}
