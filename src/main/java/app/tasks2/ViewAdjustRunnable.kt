/*
 * Runs one of two deferred actions chosen by id. For 0 it releases r and, when q is null, flags p
 * and cancels its future; otherwise it makes the dialog's container as tall as the display.
 */
package app.tasks2

import T.E_2
import android.view.View
import com.solrolio.view.dialog.phoneNumberRegion.PhoneNumberRegionPickerBottomSheetDialog

class ViewAdjustRunnable(
    private val owner: Any,
    private val id: Int
) : Runnable {

    override fun run() {
        when (id) {
            0 -> {
                val registerable = owner as E_2.a_2
                val releasable = registerable.r

                if (releasable != null) {
                    releasable.b()
                }

                if (registerable.q == null) {
                    val records = registerable.p
                    records.d = true

                    val future = records.b
                    // cancel(true) may interrupt a running task; the fields are cleared only if
                    // cancellation succeeds, so a finished future keeps them.
                    if (future != null && future.e.cancel(true)) {
                        records.a = null
                        records.b = null
                        records.c = null
                    }
                }
            }
            else -> {
                val fragment = owner as PhoneNumberRegionPickerBottomSheetDialog
                val view = fragment.view?.parent as View
                val params = view.layoutParams
                params.height = fragment.resources.displayMetrics.heightPixels
                // Reassigning the params triggers a new layout.
                view.layoutParams = params
            }
        }
    }
}
