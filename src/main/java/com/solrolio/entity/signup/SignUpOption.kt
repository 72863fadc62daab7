/*
 * Defines the fixed sign-up choices. Each one carries its own icon, title and description resource
 * IDs, so showing an option needs nothing beyond the enum constant.
 */
package com.solrolio.entity.signup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solrolio.R

enum class SignUpOption(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int
) {
    CREATE_NEW_COMPANY(R.drawable.ic_create_new_company, R.string.add_company, R.string.add_company_description),
    JOIN_AS_EMPLOYEE(R.drawable.ic_join_as_employee, R.string.join_as_employee, R.string.join_as_employee_description_sign_up),
}
