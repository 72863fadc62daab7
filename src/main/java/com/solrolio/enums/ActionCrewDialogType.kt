/*
 * Picks the crew dialog's action button label: "create" for a new crew, "save" when editing one.
 */
package com.solrolio.enums

import androidx.annotation.StringRes
import com.solrolio.R

enum class ActionCrewDialogType(@StringRes val actionBtnTitleRes: Int) {
    CREATE_CREW(R.string.mobile_create),
    EDIT_CREW(R.string.mobile_save),
}
