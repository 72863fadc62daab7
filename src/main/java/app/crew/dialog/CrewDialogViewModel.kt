/*
 * Backs the dialog for creating or editing a crew. The init block reads the users list, the dialog
 * type and an optional crew from the saved state, and throws as soon as a required argument is
 * missing or null. It then fills the LiveData for the button title, the user list and, when
 * editing, the crew name. When editing, the NewCrew draft starts with the existing crew's id and
 * member ids. Callers change newCrew and then call updateSaveEnabled, which checks the draft
 * against the original crew to decide whether saving is allowed.
 */
package app.crew.dialog

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.onboarding3.EventViewModel
import app.ui.isNonEmpty
import app.ui.isNotEmptyOrNull
import com.solrolio.entity.crew.Crew
import com.solrolio.entity.crew.NewCrew
import com.solrolio.entity.id.Id
import com.solrolio.entity.user.User
import com.solrolio.enums.ActionCrewDialogType
import java.io.Serializable

class CrewDialogViewModel(
    savedStateHandle: SavedStateHandle,
) : EventViewModel() {
    val users = MutableLiveData<List<User>?>()
    val saveEnabled = MutableLiveData<Boolean>()
    val actionTitleRes = MutableLiveData<Int?>()
    val crewName = MutableLiveData<String>()
    val newCrew = NewCrew()

    var selectedUsers: List<User> = listOf()
    var dialogType: ActionCrewDialogType = ActionCrewDialogType.CREATE_CREW
    val crew: Crew?

    init {
        // Read the navigation arguments from the saved state
        if (!savedStateHandle.contains("usersList")) {
            throw IllegalArgumentException("Required argument \"usersList\" is missing and does not have an android:defaultValue")
        }
        // Each Parcelable in the array is cast to User, so an element of any other type throws
        // ClassCastException.
        val usersList = savedStateHandle.get<Array<Parcelable>>("usersList")?.map { it as User }?.toTypedArray()
            ?: throw IllegalArgumentException("Argument \"usersList\" is marked as non-null but was passed a null value")

        if (!savedStateHandle.contains("dialogType")) {
            throw IllegalArgumentException("Required argument \"dialogType\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(ActionCrewDialogType::class.java) &&
            !Serializable::class.java.isAssignableFrom(ActionCrewDialogType::class.java)
        ) {
            throw UnsupportedOperationException(ActionCrewDialogType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val type = savedStateHandle.get<ActionCrewDialogType>("dialogType")
            ?: throw IllegalArgumentException("Argument \"dialogType\" is marked as non-null but was passed a null value")

        val savedCrew: Crew? = if (savedStateHandle.contains("crew")) {
            if (!Parcelable::class.java.isAssignableFrom(Crew::class.java) &&
                !Serializable::class.java.isAssignableFrom(Crew::class.java)
            ) {
                throw UnsupportedOperationException(Crew::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            savedStateHandle.get<Crew>("crew")
        } else {
            null
        }

        selectedUsers = usersList.toList()
        dialogType = type
        crew = savedCrew

        if (dialogType == ActionCrewDialogType.EDIT_CREW) {
            // If no crew came with the saved state, the id falls back to an empty string and users
            // becomes null.
            newCrew.id = crew?.id ?: ""

            newCrew.users = crew?.users?.map { Id(it.id) }
        }

        if (dialogType == ActionCrewDialogType.EDIT_CREW)
            crewName.value = crew?.name ?: ""

        actionTitleRes.value = dialogType.actionBtnTitleRes
        users.value = selectedUsers
    }

    fun updateSaveEnabled() {
        // Create mode needs a non-empty name and at least one user.
        saveEnabled.value = if (dialogType == ActionCrewDialogType.CREATE_CREW) {
            newCrew.crewName.isNonEmpty() && !newCrew.users.isNullOrEmpty()
        } else {
            val nameChanged = newCrew.crewName != crew?.name
            // The size check catches duplicates that the set comparison would merge: draft ids [a,
            // a] against crew [a] differ in size, although both sets are {a}.
            val usersChanged = newCrew.users?.size != crew?.users?.size
                || newCrew.users?.toSet() != crew?.users?.map { Id(it.id) }?.toSet()

            (nameChanged || usersChanged) && newCrew.users.isNotEmptyOrNull()
        }
    }
}
