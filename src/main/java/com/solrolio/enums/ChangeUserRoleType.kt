/*
 * Upgrade or downgrade of a user role, each with its display-name string resource.
 */
package com.solrolio.enums

import androidx.annotation.StringRes
import com.solrolio.R

enum class ChangeUserRoleType(@StringRes val nameResId: Int) {
    UPGRADE(R.string.mobile_upgrade_user_role), DOWNGRADE(R.string.mobile_downgrade_user_role),
}
