/*
 * Adapts a DeleteCallback to a view click, passing the stored punch whatever view was clicked.
 */
package app.punch.adapter2

import android.view.View
import com.solrolio.entity.punch.Punch
import app.project.sorting.DeleteCallback

class DeletePunchClick(val callback: DeleteCallback, val punch: Punch) : (View) -> Unit {
    override fun invoke(view: View) {
        callback.invoke(punch)
    }
}
