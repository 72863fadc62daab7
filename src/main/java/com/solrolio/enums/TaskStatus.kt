/*
 * Task completion states, each with a display string, serialized under the lowercase serial names
 * set on each constant.
 */
package com.solrolio.enums

import androidx.annotation.StringRes
import com.solrolio.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TaskStatus(@StringRes val title: Int) {
    @SerialName("completed")
    COMPLETED(R.string.completed),

    @SerialName("incomplete")
    INCOMPLETED(R.string.incompleted)
}
