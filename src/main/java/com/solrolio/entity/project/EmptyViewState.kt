/*
 * Describes an empty screen: whether its create button shows, plus label and button string
 * resources.
 */
package com.solrolio.entity.project

import androidx.annotation.StringRes

data class EmptyViewState(
    val showCreateButton: Boolean,
    @StringRes val labelTextRes: Int,
    @StringRes val buttonTextRes: Int
)
