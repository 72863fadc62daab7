/*
 * After a 50 ms coroutine delay, messageEvent is reset to 0.
 */
package app.notes2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun NoteListViewModel.delayedNotify() {
    viewModelScope.launch {
        delay(50)
        messageEvent.value = 0
    }
}
