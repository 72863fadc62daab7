/*
 * A function object that matches PunchInData entries only when they are punches carrying the given
 * punch's id.
 */
package app.punch.adapter

import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchInData

class PunchIdPredicate(
    private val punch: Punch,
) : (PunchInData) -> Boolean {

    override fun invoke(data: PunchInData): Boolean {
        return data is PunchInData.Punch && data.value.id == punch.id
    }
}
