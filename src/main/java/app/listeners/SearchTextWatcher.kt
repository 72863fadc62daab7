/*
 * Debounces search input. Each edit cancels the pending coroutine and starts a new one in the
 * owner's lifecycle scope. That coroutine waits, trims the text and sends it to the search
 * callback only if it differs from the last query sent.
 */
package app.listeners

import android.text.Editable

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope

import app.ui.SearchCallbackHolder

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SearchTextWatcher(
    private val listener: SearchCallbackHolder,
    private val lifecycleOwner: LifecycleOwner
) : EmptyTextWatcher() {

    private var lastQuery: String? = null
    private val lifecycleScope = lifecycleOwner.lifecycle.coroutineScope

    private var searchJob: Job? = null

    override fun afterTextChanged(editable: Editable?) {
        // Cancelling first means only the final edit within the delay window reaches the callback.
        // Destroying the lifecycle owner also cancels it.
        searchJob?.cancel(null)
        searchJob = lifecycleScope.launch {
            val input = editable ?: return@launch
            // Debounce typing before handling the query
            delay(300)
            val text = input.toString().trim()

            // Edits that trim to the same text, such as "cat" then "cat ", are not sent twice.
            if (text != lastQuery) {
                listener.searchCallback.invoke(text)
                lastQuery = text
            }
        }
    }
}
