/*
 * Works as one function object whose constructor type picks the behaviour: type 0 answers whether
 * the argument's punch id matches the captured model's, while other types cast the captured value
 * to ClockInMethodViewModel and launch a coroutine that applies the chosen punch-in type.
 */
package app.punch

import androidx.lifecycle.viewModelScope
import com.solrolio.entity.punch.PunchUserModel
import com.solrolio.enums.PunchInType
import kotlinx.coroutines.launch
import app.profile3.ClockInMethodViewModel
import app.profile3.PunchInTypeDelayedEvent
import app.profile3.PunchInTypeUpdateHandler

// Type 0 compares punch ids; any other type routes the chosen punch-in type.
class ClockInRouteHandler(private val captured: Any, private val type: Int) :
    (Any) -> Any {
    override fun invoke(p1: Any): Any =
        when (type) {
            0 -> (p1 as PunchUserModel).punch.id == (captured as PunchUserModel).punch.id
            else -> {
                val mode = p1 as PunchInType
                val vm = captured as ClockInMethodViewModel
                // With no clock-in method on the stored company, the type is updated at once;
                // otherwise it goes through the delayed event.
                if (vm.appPreferences.getCompany()?.clockInMethod == null) {
                    vm.viewModelScope.launch { PunchInTypeUpdateHandler(vm, mode)() }
                } else {
                    vm.viewModelScope.launch { PunchInTypeDelayedEvent(vm, mode)() }
                }
                // invoke must return Any, so this branch yields Unit.
                Unit
            }
        }
}
