/*
 * Routes a list of picked items to one of two view models, chosen by kind: 0 means an
 * EmployeeViewModel, and any other value means an AddProjectViewModel. The constructor pairs
 * target with kind, and a mismatch throws a ClassCastException on invoke.
 */
package app.profile2

import androidx.lifecycle.viewModelScope
import app.onboarding3.BaseViewModel
import app.project.editor.AddProjectViewModel
import app.places.PlaceAddressBase
import kotlinx.coroutines.launch
import java.io.File

class FileSelectionLambda(private val target: BaseViewModel, private val kind: Int) : (List<*>) -> Unit {
    override fun invoke(p1: List<*>) {
        when (kind) {
            (0) -> {
                (target as EmployeeViewModel).let {
                    // An empty list leaves the view model untouched.
                    if (p1.isNotEmpty()) {
                        // Both flags are set even when the first element is null and no upload
                        // starts.
                        it.needsRefresh = true
                        it.isLoading.value = true
                        // Only the first element is used. A non-null element that is not a File
                        // throws here.
                        val file = p1.firstOrNull() as File?
                        file?.let { selected ->
                            it.viewModelScope.launch {
                                it.UserPhotoUpload(selected)
                            }
                        }
                    }
                }
            }

            else -> (target as AddProjectViewModel).placeSuggestions.postValue(p1.filterIsInstance<PlaceAddressBase>())
        }
    }

}
