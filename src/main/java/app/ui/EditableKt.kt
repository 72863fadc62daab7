package app.ui

import android.text.Editable

/**
 * Trimmed string form of this [Editable].
 */
val Editable?.trimmedString: String
    get() = this.toString().trim()
