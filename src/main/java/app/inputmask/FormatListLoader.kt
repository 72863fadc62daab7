/*
 * Appends freshly fetched candidates to the controller's existing format list.
 */
package app.inputmask

class FormatListLoader(private val c: PhoneInputController) {
    suspend fun load() {
        val formatList = c.formatList
        formatList.addAll(c.fetchCandidates())
    }

}
