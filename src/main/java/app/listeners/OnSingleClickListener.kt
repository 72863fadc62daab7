package app.listeners

import android.os.SystemClock
import android.view.View

class OnSingleClickListener(private val onSingleClick: (View) -> Unit) : View.OnClickListener {
    
    private var lastClickTime: Long = 0

    override fun onClick(view: View?) {
        // Ignore clicks that come within 500 ms of the last accepted one
        if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
            // Only accepted clicks reset the timer, so ignored clicks never extend the 500 ms
            // window.
            lastClickTime = SystemClock.elapsedRealtime()
            view?.let { onSingleClick(it) }
        }
    }
}
