package profile.adapter

import com.solrolio.enums.ClockInMethod

/**
 * Accepts a ClockInMethod and ignores it; it performs no check.
 */
val ValidateClockInMethodAction: (ClockInMethod) -> Unit = {}
