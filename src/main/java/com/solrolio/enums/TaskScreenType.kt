/*
 * Maps each task screen mode to string resources for the screen title and its action button.
 */
package com.solrolio.enums

import androidx.annotation.StringRes
import com.solrolio.R

enum class TaskScreenType(@StringRes val screenLabel: Int, @StringRes val actionButtonLabel: Int) {
    CREATE(R.string.create_task, R.string.create),
    VIEW(R.string.view_task, R.string.edit),
    EDIT(R.string.edit_task, R.string.save)
}
