/*
 * Reads the titleResId and roles arguments from the SavedStateHandle at construction and publishes
 * them as LiveData. Construction fails with IllegalArgumentException when either key is absent or
 * its value is null.
 */
package app.roles.viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.onboarding3.EventViewModel
import com.solrolio.entity.role.AssignableUserRole

class RoleSelectionViewModel(
    savedStateHandle: SavedStateHandle
): EventViewModel(){

    val titleResId: MutableLiveData<Int> = MutableLiveData()
    val roles: MutableLiveData<List<AssignableUserRole>> = MutableLiveData()

    init {
        // The key check comes first so that an absent argument and an argument stored as null
        // raise different messages.
        if (!savedStateHandle.contains("titleResId")) {
            throw IllegalArgumentException("Required argument \"titleResId\" is missing and does not have an android:defaultValue")
        }
        val titleResIdArg = savedStateHandle.get<Int>("titleResId")
            ?: throw IllegalArgumentException("Argument \"titleResId\" of type integer does not support null values")
        if (!savedStateHandle.contains("roles")) {
            throw IllegalArgumentException("Required argument \"roles\" is missing and does not have an android:defaultValue")
        }
        // Roles arrive as a Parcelable array, and each element is cast to AssignableUserRole, so
        // an element of another type throws ClassCastException. The result is then exposed as a
        // list.
        val rolesArg = savedStateHandle.get<Array<Parcelable>>("roles")
            ?.map { it as AssignableUserRole }
            ?.toTypedArray()
            ?: throw IllegalArgumentException("Argument \"roles\" is marked as non-null but was passed a null value")
        titleResId.value = titleResIdArg
        roles.value = rolesArg.asList()
    }
}
