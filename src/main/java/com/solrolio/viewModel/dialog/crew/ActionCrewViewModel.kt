/*
 * Sets up a create-or-edit crew dialog from navigation arguments in the SavedStateHandle: a
 * required user list, a required dialog type and an optional existing crew. In edit mode it seeds
 * the NewCrew draft with the crew's id and member ids and posts the crew name as the title. In
 * both modes it posts the action-button title resource and the user list. This class never sets
 * the draft's crewName, so callers change the public newCrew and then call updateSaveEnabled to
 * post whether saving is allowed.
 */
package com.solrolio.viewModel.dialog.crew

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.onboarding3.DialogViewModel
import com.solrolio.entity.crew.Crew
import com.solrolio.entity.crew.NewCrew
import com.solrolio.entity.id.Id
import com.solrolio.entity.user.User
import com.solrolio.enums.ActionCrewDialogType
import extensions.hasItems
import extensions.hasText
import java.io.Serializable

class ActionCrewViewModel(savedStateHandle: SavedStateHandle) : DialogViewModel() {

    val usersLiveData = MutableLiveData<List<User>>()
    val saveEnabledLiveData = MutableLiveData<Boolean>()
    val actionBtnTitleLiveData = MutableLiveData<Int>()
    val titleLiveData = MutableLiveData<String>()

    private var users: List<User> = emptyList()
    private var dialogType: ActionCrewDialogType = ActionCrewDialogType.CREATE_CREW
    val newCrew: NewCrew
    private val crew: Crew?

    init {
        if (!savedStateHandle.contains("usersList")) {
            throw IllegalArgumentException("Required argument \"usersList\" is missing and does not have an android:defaultValue")
        }
        // Each element is cast to User, so any other Parcelable in the array throws
        // ClassCastException here.
        val usersList = savedStateHandle.get<Array<Parcelable>>("usersList")
            ?.map { it as User }
            ?.toTypedArray()
            ?: throw IllegalArgumentException("Argument \"usersList\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("dialogType")) {
            throw IllegalArgumentException("Required argument \"dialogType\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(ActionCrewDialogType::class.java) &&
            !Serializable::class.java.isAssignableFrom(ActionCrewDialogType::class.java)
        ) {
            throw UnsupportedOperationException(
                ActionCrewDialogType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val type = savedStateHandle.get<ActionCrewDialogType>("dialogType")
            ?: throw IllegalArgumentException("Argument \"dialogType\" is marked as non-null but was passed a null value")
        // A missing "crew" key and a key stored with null both give a null crew.
        val crewArg: Crew? = if (savedStateHandle.contains("crew")) {
            if (!Parcelable::class.java.isAssignableFrom(Crew::class.java) &&
                !Serializable::class.java.isAssignableFrom(Crew::class.java)
            ) {
                throw UnsupportedOperationException(
                    Crew::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            savedStateHandle.get<Crew>("crew")
        } else {
            null
        }
        newCrew = NewCrew()
        crew = crewArg
        users = usersList.toList()
        dialogType = type
        if (dialogType == ActionCrewDialogType.EDIT_CREW) {
            // In edit mode with a null crew, the draft gets an empty id and null users.
            newCrew.id = crew?.id ?: ""
            newCrew.users = crew?.users?.map { Id(it.id) }
        }
        if (dialogType == ActionCrewDialogType.EDIT_CREW) {
            titleLiveData.postValue(crew?.name.orEmpty())
        }
        // postValue delivers on the main thread later, so observers get these initial values
        // asynchronously, not during construction.
        actionBtnTitleLiveData.postValue(dialogType.actionBtnTitleRes)
        usersLiveData.postValue(users)
    }

    fun updateSaveEnabled() {
        // In create mode, saving needs a name with text and at least one user. In edit mode, the
        // draft must differ from the crew in name or member set and still have users. For example,
        // crew "X" with [a,b] and draft "X" with [b,a] gives false, while draft "Y" with [b,a]
        // gives true.
        saveEnabledLiveData.postValue(if (dialogType == ActionCrewDialogType.CREATE_CREW) {
            newCrew.crewName.hasText() && !newCrew.users.isNullOrEmpty()
        } else {
            val isSameName = newCrew.crewName == crew?.name
            // The size check plus set equality treats duplicates loosely: [a,a,b] and [a,b,b]
            // count as the same members. Equality relies on Id's equals.
            val crewUsersIds = crew?.users?.map { Id(it.id) }
            // Same size and same ids, regardless of order
            val isSameUsersId = newCrew.users?.size == crewUsersIds?.size &&
                newCrew.users?.toSet() == crewUsersIds?.toSet()
            !(isSameName && isSameUsersId) && newCrew.users.hasItems()
        })
    }
}
