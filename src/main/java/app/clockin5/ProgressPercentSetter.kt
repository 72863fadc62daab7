package app.clockin5

import androidx.lifecycle.MediatorLiveData
import com.solrolio.entity.punch.PunchHours

/**
 * Computes the shift-progress percentage and sets it on [liveData].
 * Only sets a value when both inputs are non-null; without positive scheduled hours the value is 0.
 */
class ProgressPercentSetter(
    private val values: Array<Any?>,
    private val liveData: MediatorLiveData<Int>
) : () -> Unit {
    override fun invoke() {
        val elapsed   = values[0] as Long?
        val punchHrs  = values[1] as PunchHours?
        val percent = when {
            elapsed != null && punchHrs != null -> {
                // Missing unpaid hours count as zero.
                val accumulated = punchHrs.unpaidHours ?: 0L
                val target      = punchHrs.scheduledHours
                // Rounds up: elapsed 31 plus unpaid 0 over target 120 gives ceil(25.83) = 26. The
                // guard keeps a zero target from dividing.
                if (target != null && target > 0L) {
                    (Math.ceil((elapsed + accumulated).toDouble() / target * 100)).toInt()
                } else 0
            }
            else -> null
        }
        percent?.let { liveData.postValue(it) }
    }
}
