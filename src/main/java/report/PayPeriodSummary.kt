package report

import com.solrolio.entity.user.User
import java.util.Date

/** An employee's worked time over the pay period: in total and per day, in seconds as the work log's totals come. */
data class PayPeriodSummary(
    val employee: User,
    val totalMillis: Long,
    val dailyMillis: Map<Date, Long>,
)
