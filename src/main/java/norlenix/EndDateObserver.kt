package norlenix

import com.google.android.material.datepicker.x_2

class EndDateObserver(
    val callback: EndDateLambda
) : x_2 {
    /**
     * Passes the value through unchanged; EndDateLambda casts it according to its kind.
     */
    override fun a(value: Any?) {
        callback(value)
    }
}
