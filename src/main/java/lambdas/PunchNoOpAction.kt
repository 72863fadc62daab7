/*
 * Punch handler that ignores its argument and returns Unit, doing nothing.
 */
package lambdas

import com.solrolio.entity.punch.Punch

val PunchNoOpAction = { _: Punch -> Unit }
