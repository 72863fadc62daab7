/*
 * Models the steps of an onboarding flow. It starts with a clock-in type screen, followed by
 * permission screens that each carry string and drawable resource ids for their name, description,
 * button text and picture. Every screen has an order number, and screens compare by that number
 * alone, so a collection of them sorts into flow order. The companion picks which permission
 * screens apply for a given punch-in type. Permission screens are Parcelable, so they can be
 * written into a Bundle or Intent.
 */
package com.solrolio.entity.onboarding

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solrolio.R
import com.solrolio.enums.PunchInType
import kotlinx.parcelize.Parcelize

/**
 * The three flags set the chrome shown with each step. Order sets where the step sits in sorting,
 * so two screens with the same order compare as 0 even when their other fields differ.
 */
sealed class OnboardingScreen(
    val order: Int,
    val showLogo: Boolean,
    val showBackButton: Boolean,
    val showNextButton: Boolean,
) : Comparable<OnboardingScreen> {

    /**
     * This is the step with order 1, so it sorts before every permission screen, which use orders
     * 2 to 5.
     */
    data object ClockInType : OnboardingScreen(order = 1, showLogo = true, showBackButton = false, showNextButton = true)

    /**
     * Every permission step shows a back button but hides both the logo and the next button.
     */
    sealed class PermissionScreen(order: Int): OnboardingScreen(order, showLogo = false, showBackButton = true, showNextButton = false), Parcelable {
        @get:StringRes abstract val permissionNameRes: Int
        @get:StringRes abstract val descriptionRes: Int
        @get:StringRes abstract val buttonTextRes: Int
        @get:DrawableRes abstract val pictureRes: Int

        @Parcelize
        data class PreciseLocationAccess(
            @StringRes override val permissionNameRes: Int = R.string.precise_location_access_permission,
            @StringRes override val descriptionRes: Int = R.string.precise_location_access_description,
            @StringRes override val buttonTextRes: Int = R.string.precise_location_access_grant,
            @DrawableRes override val pictureRes: Int =  R.drawable.map_location,
        ) : PermissionScreen(2)

        @Parcelize
        data class AllTimeLocationAccess(
            @StringRes override val permissionNameRes: Int = R.string.all_time_location_access_permission,
            @StringRes override val descriptionRes: Int = R.string.precise_location_access_description,
            @StringRes override val buttonTextRes: Int = R.string.all_time_location_access_permission,
            @DrawableRes override val pictureRes: Int = R.drawable.pin_location,
        ) : PermissionScreen(3)

        @Parcelize
        data class PhysicalActivityAccess(
            @StringRes override val permissionNameRes: Int = R.string.permission_physical_activity_title,
            @StringRes override val descriptionRes: Int = R.string.permission_physical_activity_description,
            @StringRes override val buttonTextRes: Int = R.string.permission_physical_activity_title,
            @DrawableRes override val pictureRes: Int = R.drawable.battery_status,
        ) : PermissionScreen(4)

        @Parcelize
        data class NoBatteryRestriction(
            @StringRes override val permissionNameRes: Int = R.string.no_battery_restriction_title,
            @StringRes override val descriptionRes: Int = R.string.no_battery_restriction_description,
            @StringRes override val buttonTextRes: Int = R.string.no_battery_restriction_button_text,
            @DrawableRes override val pictureRes: Int = R.drawable.compass,
        ) : PermissionScreen(5)
    }

    // For sorting
    override fun compareTo(other: OnboardingScreen): Int {
        // Sorting is ascending by order. For example, ClockInType (1) compares below
        // NoBatteryRestriction (5) because 1.compareTo(5) is negative.
        return this.order.compareTo(other.order)
    }

    companion object {
        /**
         * The returned list never includes ClockInType and is already in ascending order.
         */
        fun resolveFor(punchInType: PunchInType): List<PermissionScreen> {
            return when (punchInType) {
                PunchInType.AUTO -> {
                    listOf(
                        PermissionScreen.PreciseLocationAccess(),
                        PermissionScreen.AllTimeLocationAccess(),
                        PermissionScreen.PhysicalActivityAccess(),
                        PermissionScreen.NoBatteryRestriction(),
                    )
                }
                // Only precise location is requested here, with a different picture. Its order
                // stays 2.
                PunchInType.MANUAL -> {
                    listOf(
                        PermissionScreen.PreciseLocationAccess(
                            pictureRes = R.drawable.manual_location,
                        )
                    )
                }
                PunchInType.NO_GPS -> {
                    // With no GPS use, no permission steps are returned.
                    listOf()
                }
            }
        }
    }
}
