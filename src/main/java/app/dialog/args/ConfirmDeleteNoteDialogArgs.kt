/*
 * Holds the note id for the note deletion confirmation dialog; fromBundle throws
 * IllegalArgumentException when noteId is absent or stored as null, so an instance never carries a
 * null id.
 */
package app.dialog.args

import android.os.Bundle
import androidx.navigation.NavArgs
import app.navargs.BundleArgs

/**
 * Arguments for ConfirmDeleteNoteDialog:
 * - noteId: String
 */
data class ConfirmDeleteNoteDialogArgs(
    val noteId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmDeleteNoteDialogArgs {
            val noteId = when {
                BundleArgs.hasKeyWithLoader(bundle, "bundle", ConfirmDeleteNoteDialogArgs::class.java, "noteId") -> {
                    // getString also returns null when noteId maps to a non-String value, which
                    // lands in the same non-null error.
                    bundle.getString("noteId")
                }
                else -> throw IllegalArgumentException(
                    "Required argument \"noteId\" is missing and does not have an android:defaultValue"
                )
            } ?: throw IllegalArgumentException(
                "Argument \"noteId\" is marked as non-null but was passed a null value."
            )

            return ConfirmDeleteNoteDialogArgs(noteId)
        }
    }
}
