/*
 * Adapts a MainViewClick to a view click, passing the stored punch whatever view was clicked.
 */
package app.punch.adapter2

import android.view.View
import com.solrolio.entity.punch.Punch
import app.project.sorting.MainViewClick

class MainViewPunchClick(val callback: MainViewClick, val punch: Punch) : (View) -> Unit {
    override fun invoke(view: View) {
        callback.invoke(punch)
    }
}
