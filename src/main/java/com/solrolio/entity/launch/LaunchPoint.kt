/*
 * Maps each point the app can be launched into to a navigation destination id and an optional
 * argument Bundle. Every subclass is serializable, so a launch point can be stored or passed as
 * plain data. Objects stand for points without input, while data classes carry the values their
 * destination needs. Both properties are computed getters, so each access yields a freshly built
 * Bundle.
 */
package com.solrolio.entity.launch

import android.os.Bundle
import com.solrolio.R
import kotlinx.serialization.Serializable

@Serializable
sealed class LaunchPoint {
    /**
     * Implemented as getters without backing fields, so kotlinx.serialization writes only the
     * constructor properties and never the Bundle.
     */
    abstract val destinationId: Int
    /**
     * Null means the destination is opened without arguments.
     */
    abstract val destinationArgs: Bundle?

    @Serializable
    object Intro : LaunchPoint() {
        override val destinationId: Int get() = R.id.fragmentWrapper
        override val destinationArgs: Bundle? get() = null
    }

    /**
     * Leads to the same destination as [Congratulations].
     */
    @Serializable
    object StartTrial : LaunchPoint() {
        /**
         * Uses the same id as Congratulations, so both lead to one screen and differ only as
         * serialized values.
         */
        override val destinationId: Int get() = R.id.navSignUpCongrats
        override val destinationArgs: Bundle? get() = null
    }

    @Serializable
    data class CreateCompany(
        val companyName: String,
        val ownerName: String,
        val phoneNumber: String,
        val emailAddress: String,
    ) : LaunchPoint() {
        override val destinationId: Int get() = R.id.navCreateCompany
        /**
         * A new Bundle is built on every read, so changes made to one returned instance do not
         * carry over to the next read.
         */
        override val destinationArgs: Bundle
            get() = Bundle().apply {
                putString("companyName", companyName)
                putString("ownerName", ownerName)
                putString("phoneNumber", phoneNumber)
                putString("emailAddress", emailAddress)
                // This flag is always false here, whatever company data was supplied.
                putBoolean("las_vegas", false)
            }
    }

    @Serializable
    data class VegasOnboardingStart(val pageNumber: Int) : LaunchPoint() {
        override val destinationId: Int get() = R.id.navVegasOnboardingStart
        override val destinationArgs: Bundle
            get() = Bundle().apply {
                // The page is passed under the key pageNumber, e.g. VegasOnboardingStart(2) yields
                // a Bundle with pageNumber = 2.
                putInt("pageNumber", pageNumber)
            }
    }

    @Serializable
    data class OwnerOnboardingStart(val pageNumber: Int = 0) : LaunchPoint() {
        override val destinationId: Int get() = R.id.navOwnerOnboardingStart
        override val destinationArgs: Bundle? get() = null
    }

    @Serializable
    data class EmployeeOnboardingStart(val pageNumber: Int = 0) : LaunchPoint() {
        override val destinationId: Int get() = R.id.navEmployeeOnboardingStart
        override val destinationArgs: Bundle? get() = null
    }

    @Serializable
    object Home : LaunchPoint() {
        override val destinationId: Int get() = R.id.navigationHome
        override val destinationArgs: Bundle? get() = null
    }

    @Serializable
    data class LogIn(val phone: String) : LaunchPoint() {
        override val destinationId: Int get() = R.id.navSignIn
        override val destinationArgs: Bundle
            get() = Bundle().apply {
                // The phone value is stored under the key phoneNumber, not phone.
                putString("phoneNumber", phone)
                // Only the phone comes from this object; the remaining keys are fixed values set
                // on every read.
                putString("companyName", "")
                putBoolean("isNewInvitedLabourer", false)
                putBoolean("shouldShowPrivacyPolicy", false)
            }
    }

    @Serializable
    object PrivacyPolicy : LaunchPoint() {
        override val destinationId: Int get() = R.id.navPrivacyPolicy
        override val destinationArgs: Bundle? get() = null
    }

    /**
     * Leads to the same destination as [EmployeeOnboardingStart].
     */
    @Serializable
    @Deprecated("Not needed anymore.")
    object Welcome : LaunchPoint() {
        override val destinationId: Int get() = R.id.navEmployeeOnboardingStart
        override val destinationArgs: Bundle? get() = null
    }

    @Serializable
    object MigrationDiscount : LaunchPoint() {
        override val destinationId: Int get() = R.id.navMigrationDiscount
        override val destinationArgs: Bundle? get() = null
    }

    @Serializable
    object Congratulations : LaunchPoint() {
        /**
         * Shares its destination id with StartTrial.
         */
        override val destinationId: Int get() = R.id.navSignUpCongrats
        override val destinationArgs: Bundle? get() = null
    }
}
