/*
 * Punch callback that passes each punch to the holder's open-map callback.
 */
package app.employee.list

import com.solrolio.entity.punch.Punch

class SoldaTraClickLambda(
    private val holder: EmployeeViewHolder
) : (Punch) -> Unit {
    override fun invoke(punch: Punch) {
        holder.onOpenMapClicked(punch)
    }
}
