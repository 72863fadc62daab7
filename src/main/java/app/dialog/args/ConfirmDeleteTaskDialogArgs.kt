/*
 * Holds the task id for the task deletion confirmation dialog; fromBundle throws
 * IllegalArgumentException when taskId is absent or stored as null, so an instance never carries a
 * null id.
 */
package app.dialog.args

import android.os.Bundle
import androidx.navigation.NavArgs
import app.navargs.BundleArgs

/**
 * Arguments for ConfirmDeleteTaskDialog:
 * - taskId: String
 */
data class ConfirmDeleteTaskDialogArgs(
    val taskId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmDeleteTaskDialogArgs {
            val taskId = when {
                BundleArgs.hasKeyWithLoader(bundle, "bundle", ConfirmDeleteTaskDialogArgs::class.java, "taskId") -> {
                    // getString also returns null when taskId maps to a non-String value, which
                    // lands in the same non-null error.
                    bundle.getString("taskId")
                }
                else -> throw IllegalArgumentException(
                    "Required argument \"taskId\" is missing and does not have an android:defaultValue"
                )
            } ?: throw IllegalArgumentException(
                "Argument \"taskId\" is marked as non-null but was passed a null value."
            )

            return ConfirmDeleteTaskDialogArgs(taskId)
        }
    }
}
