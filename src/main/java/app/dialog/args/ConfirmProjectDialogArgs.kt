/*
 * Holds the project id and the ProjectStatus being asked about for the project confirmation
 * dialog. fromBundle reads projectId, then projectStatusAsking, and each must be present and
 * non-null or IllegalArgumentException is thrown, so the first failing key is the one named in the
 * message.
 */
package app.dialog.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.navargs.BundleArgs
import com.solrolio.enums.ProjectStatus
import java.io.Serializable

/**
 * Arguments for ConfirmProjectDialog:
 * - projectId: String
 * - projectStatusAsking: ProjectStatus (enum)
 */
data class ConfirmProjectDialogArgs(
    val projectId: String,
    val projectStatusAsking: ProjectStatus
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmProjectDialogArgs {
            val projectId = when {
                // projectId is found through BundleArgs.hasKeyWithLoader, while
                // projectStatusAsking below uses containsKey.
                BundleArgs.hasKeyWithLoader(bundle, "bundle", ConfirmProjectDialogArgs::class.java, "projectId") -> {
                    // A non-String value under projectId makes getString return null, ending in
                    // the non-null error.
                    bundle.getString("projectId")
                }
                else -> throw IllegalArgumentException(
                    "Required argument \"projectId\" is missing and does not have an android:defaultValue"
                )
            } ?: throw IllegalArgumentException(
                "Argument \"projectId\" is marked as non-null but was passed a null value."
            )

            val projectStatusAsking = when {
                bundle.containsKey("projectStatusAsking") -> {
                    if (Parcelable::class.java.isAssignableFrom(ProjectStatus::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProjectStatus::class.java)
                    ) {
                        // If ProjectStatus is an enum, the check above passes because Enum
                        // implements Serializable; a stored value of another class throws
                        // ClassCastException here.
                        bundle.get("projectStatusAsking") as ProjectStatus?
                    } else {
                        throw UnsupportedOperationException(
                            ProjectStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
                else -> throw IllegalArgumentException(
                    "Required argument \"projectStatusAsking\" is missing and does not have an android:defaultValue"
                )
            } ?: throw IllegalArgumentException(
                "Argument \"projectStatusAsking\" is marked as non-null but was passed a null value."
            )

            return ConfirmProjectDialogArgs(projectId, projectStatusAsking)
        }
    }
}
