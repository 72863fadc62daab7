/*
 * After a 500 ms pause, puts the owner into its loading state and calls its reload.
 */
package app.notes2

import kotlinx.coroutines.delay

class ClearErrorAfterDelay(
    private val owner: EditNoteViewModel
) {
    suspend fun clearError() {
        delay(500)
        owner.showLoading()
        owner.reload("")
    }
}
