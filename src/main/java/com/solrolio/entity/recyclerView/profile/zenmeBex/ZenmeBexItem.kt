/*
 * Describes one selectable punch-in type option for a list row; the highlight label defaults to
 * the recommended string and starts hidden.
 */
package com.solrolio.entity.recyclerView.profile.zenmeBex

import com.solrolio.R
import com.solrolio.enums.PunchInType

data class ZenmeBexItem(
    val type: PunchInType,
    val isSelected: Boolean,
    val icon: Int,
    val title: Int,
    val subTitle: Int,
    val highLightLabel: Int = R.string.recommended,
    val isHighlightVisible: Boolean = false
)
