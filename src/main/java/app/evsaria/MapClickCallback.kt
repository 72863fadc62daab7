package app.evsaria

import com.solrolio.entity.punch.Punch

/** What a punch card's map preview does with its punch when tapped. */
typealias MapClickCallback = (Punch) -> Unit
