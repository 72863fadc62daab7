/*
 * Picks one of three behaviours by variant, and the type target must have depends on it. Variant 0
 * navigates a DashboardViewModel, 1 formats a String, and any other variant navigates a
 * CompanySettingsViewModel2.
 */
package app.home

import androidx.navigation.ActionOnlyNavDirections
import app.profile3.CompanySettingsViewModel2
import java.util.Locale

class SnackbarLambda(private val target: Any, private val variant: Int) : () -> Any {

    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                (target as DashboardViewModel).navigateTo(ActionOnlyNavDirections(2131361960))
                Unit
            }

            // Only this branch returns a real value: a target of "x" gives a message ending in ":
            // x".
            1 -> String.format(
                Locale.US,
                "Error while trying to deserialize the NetworkInfo: %s",
                target as String
            )

            else -> {
                (target as CompanySettingsViewModel2).navigateTo(ActionOnlyNavDirections(2131362089))
                Unit
            }
        }
    }
}
