/*
 * Backs a confirmation dialog for changing a project's status. At construction it reads a project
 * id and the requested status from the SavedStateHandle, checks both, and stores them as dialog
 * args. The requested status then chooses the message resources posted to two LiveData fields and
 * the lazily resolved title, which also serves as the span key. createArguments passes the same id
 * and status on as a bundle.
 */
package app.confirm

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.bundle.BundleFactory
import app.clockin.SpanPropertiesFactory
import app.dialog.args.ConfirmProjectDialogArgs
import app.onboarding3.SpanPropertiesViewModel
import com.solrolio.R
import com.solrolio.enums.ProjectStatus
import java.io.Serializable

class ConfirmCompleteProjectViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val resources: Resources,
    savedStateHandle: SavedStateHandle
): SpanPropertiesViewModel(spanPropertiesBuilder) {

    /**
     * Assigned exactly once in init; title and createArguments both read it.
     */
    private val args: ConfirmProjectDialogArgs

    /**
     * Holds a string resource id, not text. Only COMPLETED and ADDED set it, so for any other
     * status observers receive no value.
     */
    private val _primaryMessage = MutableLiveData<Int>()
    val primaryMessage :LiveData<Int> = _primaryMessage

    private val _secondaryMessage = MutableLiveData<Int>()
    val secondaryMessage :LiveData<Int> = _secondaryMessage


    /**
     * Returns the lazy title, so the first call triggers its resource lookup.
     */
    override fun getSpanKey(): String {
        return title
    }

    override fun getSpanTitle(): String {
        return "confirm.complete.project"
    }

    init {
        // contains and get are checked separately, so a missing key and a key stored with null
        // give different messages.
        if (!savedStateHandle.contains("projectId")) {
            throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
        }
        val projectId = savedStateHandle.get<String>("projectId")
            ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("projectStatusAsking")) {
            throw IllegalArgumentException("Required argument \"projectStatusAsking\" is missing and does not have an android:defaultValue")
        }
        // Checks the class itself, before the value is read, and fails with
        // UnsupportedOperationException rather than IllegalArgumentException.
        if (!Parcelable::class.java.isAssignableFrom(ProjectStatus::class.java)
            && !Serializable::class.java.isAssignableFrom(ProjectStatus::class.java)) {
            throw UnsupportedOperationException(ProjectStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val projectStatusAsking = savedStateHandle.get<ProjectStatus>("projectStatusAsking")
            ?: throw IllegalArgumentException("Argument \"projectStatusAsking\" is marked as non-null but was passed a null value")
        args = ConfirmProjectDialogArgs(projectId, projectStatusAsking)
        // Only two statuses set messages; the rest fall to the empty else and leave both LiveData
        // unset. Example: COMPLETED posts dialog_confirm_nonactive and
        // dialog_confirm_nonactive_details.
        when(args.projectStatusAsking) {
            ProjectStatus.COMPLETED -> {
                _primaryMessage.value = R.string.dialog_confirm_nonactive
                _secondaryMessage.value = R.string.dialog_confirm_nonactive_details
            }
            ProjectStatus.ADDED -> {
                _primaryMessage.value = R.string.dialog_confirm_active
                _secondaryMessage.value = R.string.dialog_confirm_active_details
            }
            else -> {}
        }
    }

    /**
     * The when has no else, so it must name every ProjectStatus constant, and a new constant will
     * not compile until it gets a branch here. ADDED and COMPLETED both map to
     * title_complete_project, and STARTED yields an empty string.
     */
    val title : String by lazy {
        val title = when (args.projectStatusAsking) {
            ProjectStatus.ADDED -> { resources.getString(R.string.title_complete_project) }
            ProjectStatus.COMPLETED -> { resources.getString(R.string.title_complete_project) }
            ProjectStatus.ARCHIVED -> {resources.getString(R.string.title_archive_project)}
            ProjectStatus.STARTED -> ""
        }
        title
    }

    /**
     * Output keys differ from the keys read in init: projectId goes out as project_id and
     * projectStatusAsking as project_status.
     */
    override fun createArguments(): Bundle {
        return BundleFactory.createBundle(
            "project_id" to args.projectId,
            "project_status" to args.projectStatusAsking
        )
    }
}
