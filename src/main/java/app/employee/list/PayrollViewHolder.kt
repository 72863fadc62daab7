/*
 * Binds a payroll card for one employee. It shows the earned amount as currency and hides the
 * header layout when there is no amount. It shows the total time as hours and minutes, or a
 * not-available message when there is no time. Both setters accept null and treat it as no data.
 */
package app.employee.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmployeeAvatarCardBinding
import app.util.DateTimeUtilsDelegate
import com.solrolio.entity.user.User
import app.ui.getFormattedString
import app.ui.unboxLongOrZero
import com.solrolio.R

class PayrollViewHolder(
    val binding: EmployeeAvatarCardBinding,
    private val currencySymbol: String,
    val onCardClicked: (User) -> Unit
) : RecyclerView.ViewHolder(binding.rootView) {

    private val dateTimeUtils by DateTimeUtilsDelegate(binding.rootView.context)

    // The amount is given in cents and shown as "<dollars>.<two-digit cents>".
    fun setEarnedAmount(earnedCents: Long?) {
        // A null amount hides the header and also sets the text to null, because the let chain is
        // skipped.
        binding.headerLayout.visibility = if (earnedCents == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // For example, 12345 cents becomes "123.45" and 5 cents becomes "0.05", because the
        // remainder is zero-padded to two digits.
        binding.nameText.text = earnedCents
            ?.let { cents ->
                "${cents / 100}.${String.format("%02d", cents % 100)}"
            }
            ?.let { total ->
                getFormattedString(R.string.currency_value, currencySymbol, total)
            }
    }

    /**
     * The formatted text is built even for null input, using unboxLongOrZero, but it is shown only
     * when the minutes value is non-null.
     */
    fun setTotalTime(totalTimeInMinutes: Long?) {
        val pair = dateTimeUtils.splitHoursMinutes((totalTimeInMinutes.unboxLongOrZero()))
        val totalText = binding.roleText.context.getString(
            R.string.duration_format_hours_mins,
            pair.first,
            pair.second
        )

        // Non-null minutes show the duration text; null shows the not-available string instead.
        binding.roleText.text = totalTimeInMinutes
            ?.let { totalText }
            ?: binding.roleText.context.getString(R.string.time_entry_not_available)
    }

}
