package app.evsaria

import com.solrolio.entity.punch.Punch

/** What a punch row's delete button does with the punch the row shows. */
typealias DeleteClickCallback = (Punch) -> Unit
