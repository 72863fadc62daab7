/*
 * Parcelable flags choosing which file-type cards appear; every card stays hidden unless set true.
 */
package com.solrolio.entity.fileTypeSelectorConfig

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FileTypeSelectorConfig(
    val showXlsxCard: Boolean = false,
    val showPdfCard: Boolean = false,
    val showQuickBookCard: Boolean = false,
) : Parcelable
