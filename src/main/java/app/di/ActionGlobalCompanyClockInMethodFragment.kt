package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.enums.NavigateTo
import java.io.Serializable

/**
 * Opens the company clock-in method screen; [navigateTo] tells it where to go once a method is
 * chosen (CompanyClockInMethodFragmentArgs reads it under "navigateTo").
 */
data class ActionGlobalCompanyClockInMethodFragment(
    val navigateTo: NavigateTo = NavigateTo.DEFAULT
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_companyClockInMethodFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(NavigateTo::class.java)) {
                result.putParcelable("navigateTo", navigateTo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavigateTo::class.java)) {
                result.putSerializable("navigateTo", navigateTo as Serializable)
            }
            return result
        }
}
