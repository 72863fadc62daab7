/*
 * Runs the country lookup on the Default dispatcher, then applies the match's mask back on the
 * caller's context; no match changes nothing.
 */
package app.inputmask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* ============================ Coroutines ============================ */

internal class LookupCoroutine(
    private val controller: PhoneInputController,
    private val input: String
) {
    suspend fun run() {
        val match = withContext(Dispatchers.Default) {
            FindCountryCoroutine(controller, input).run()
        }
        match?.let { controller.applyFormatting(it) }
    }
}
