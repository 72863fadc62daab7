package norlenix

import com.google.android.material.datepicker.x_2

class DispatchObserver(
    val callback: DispatchLambda
) : x_2 {
    /**
     * Passes the value through unchanged; DispatchLambda casts it according to its kind.
     */
    override fun a(value: Any?) {
        callback(value)
    }
}
