/*
 * Lists onboarding progress steps, each holding a drawable resource id for its icon. Kotlinx
 * serialization reads and writes each step by its snake_case @SerialName, and @Parcelize lets a
 * value be passed through a Bundle or Intent.
 */
package com.solrolio.enums

import android.os.Parcelable
import com.solrolio.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
enum class ProgressType(val icon: Int) : Parcelable {
    @SerialName("enable_always_share_location")
    ENABLE_ALWAYS_SHARE_LOCATION(R.drawable.ic_progress_enable_always_share_location),
    @SerialName("enable_precise_location_sharing")
    ENABLE_PRECISE_LOCATION_SHARING(R.drawable.ic_progress_enable_precise_location_sharing),
    @SerialName("enable_notification")
    ENABLE_NOTIFICATION(R.drawable.ic_progress_enable_notification),
    @SerialName("enable_auto_clock_in_out")
    ENABLE_AUTO_CLOCK_IN_OUT(R.drawable.ic_progress_enable_autoclock_in_out),
    @SerialName("add_first_project")
    ADD_FIRST_PROJECT(R.drawable.ic_progress_enable_autoclock_in_out),
    @SerialName("invite_employee")
    INVITE_EMPLOYEE(R.drawable.ic_progress_invite_employee),
    @SerialName("add_pay_period")
    ADD_PAY_PERIOD(R.drawable.ic_progress_add_pay_period),
    @SerialName("setup_company")
    SETUP_COMPANY(R.drawable.ic_progress_setup_company),

    ;
}
