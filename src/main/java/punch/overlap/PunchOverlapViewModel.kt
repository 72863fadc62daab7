/*
 * Backs the punch overlap screen. On creation it reads the overlap array from saved state and
 * wraps each overlap in a UI entity whose delete button shows only where DeletePermissionPredicate
 * allows it. It publishes that list and a top padding value through LiveData. deletePunchOverlap
 * later edits overlapsLiveData and sets deleteCompleted. postResultAndNotifyEvent hands a result
 * back and fires the event.
 */
package punch.overlap

import android.content.res.Resources
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.onboarding3.EventViewModel
import app.preferences.flow.AppPreferences
import app.sync2.PunchRepository
import com.solrolio.R
import com.solrolio.entity.punch.PunchOverlap
import com.solrolio.entity.punch.PunchOverlapUiEntity

class PunchOverlapViewModel(
    savedStateHandle: SavedStateHandle,
    val punchRepository: PunchRepository,
    val appPreferences: AppPreferences,
    val resources: Resources
) : EventViewModel() {

    val overlapsLiveData: MutableLiveData<List<PunchOverlapUiEntity>> = MutableLiveData()

    val paddingPixelsLiveData: MutableLiveData<Int> = MutableLiveData()

    init {
        // The key must exist even if its value is null; a missing key fails construction at once.
        if (!savedStateHandle.contains("punchOverlapArray")) {
            throw IllegalArgumentException(
                "Required argument \"punchOverlapArray\" is missing and does not have an android:defaultValue"
            )
        }
        // Every element is cast to PunchOverlap, and a non-overlap element throws
        // ClassCastException. A null array throws the message below.
        val punchOverlap: Array<PunchOverlap> = savedStateHandle.get<Array<Parcelable>>("punchOverlapArray")
            ?.map { it as PunchOverlap }
            ?.toTypedArray()
            ?: throw IllegalArgumentException(
                "Argument \"punchOverlapArray\" is marked as non-null but was passed a null value"
            )
        val user = appPreferences.user
        // The user is read once here. A later change to the stored user does not update the button
        // visibility.
        val permission = DeletePermissionPredicate(user)
        val list = punchOverlap.map { punchOverlap ->
            PunchOverlapUiEntity(
                original = punchOverlap,
                isDeleteButtonVisible = permission(punchOverlap)
            )
        }
        // postValue delivers on the main thread later, so observers see the list after init
        // returns.
        overlapsLiveData.postValue(list)
        // With more than one overlap the padding is the normal_space dimension in pixels. With
        // zero or one overlap it is -2.
        val top = if (punchOverlap.size > 1) {
            resources.getDimensionPixelSize(R.dimen.normal_space)
        } else {
            -2
        }
        paddingPixelsLiveData.postValue(top)
    }

    @Volatile
    var deleteCompleted: Boolean = false

    /** Posts [bundle] under [result] for the opener and closes the dialog. */
    fun postResultAndNotifyEvent(bundle: android.os.Bundle, result: String) {
        postResult(bundle, result)
        notifyEvent()
    }
}
