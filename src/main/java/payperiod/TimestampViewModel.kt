package payperiod

import androidx.lifecycle.MutableLiveData
import app.onboarding3.BaseViewModel

/** Simple view model that holds a timestamp value. */
class TimestampViewModel : BaseViewModel() {
    /**
     * Starts with no value, so observers receive nothing until it is first set.
     */
    val timestamp = MutableLiveData<Long>()
}
