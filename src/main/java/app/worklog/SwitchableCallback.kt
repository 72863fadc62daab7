/*
 * Callback with two behaviours chosen by kind. Kind 0 expects a Boolean and a WorkLogViewModel
 * target. When the Boolean is true, it shows the adjust pay period screen half a second later;
 * false does nothing. Any other kind expects a socket event binder and a SocketIoManager target.
 * It registers handlers for connect, disconnect and error events, plus listeners for the project
 * and punch update event names.
 */
package app.worklog

import androidx.lifecycle.viewModelScope
import com.solrolio.enums.AdjustPayPeriodScreenViewType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.socket.events.SocketEvent.ConnectEvent
import app.socket.events.SocketEvent.DisconnectEvent
import app.socket.events.SocketEvent.ErrorEvent
import app.socket.events.SocketEventBinder
import socketio.ProjectUpdatesListener
import socketio.PunchUpdatesListener
import socketio.SocketConnectedHandler
import socketio.SocketDisconnectedHandler
import socketio.SocketErrorHandler
import socketio.SocketIoManager

class SwitchableCallback(
    private val kind: Int,
    private val target: Any
): Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                if (p1 as Boolean) {
                    val vm = target as WorkLogViewModel
                    vm.viewModelScope.launch {
                        // The delay runs in viewModelScope, so it is cancelled along with the view
                        // model.
                        delay(500)
                        vm.showPayPeriodScreen.value =
                            AdjustPayPeriodScreenViewType.ADJUST_PAY_PERIOD
                    }
                }
            }
            else -> {
                val b = p1 as SocketEventBinder
                val mgr = target as SocketIoManager
                b.onEvent(ConnectEvent, SocketConnectedHandler)
                b.onEvent(DisconnectEvent, SocketDisconnectedHandler)
                b.onEvent(ErrorEvent, SocketErrorHandler)
                b.onEventName("project_updates", ProjectUpdatesListener(mgr))
                b.onEventName("punch_updates", PunchUpdatesListener(mgr))
            }
        }
    }
}
