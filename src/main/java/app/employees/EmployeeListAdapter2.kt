/*
 * Binds a list of User entries into payroll cards inside a RecyclerView, and UserDiffCallback
 * computes the list diffs. onCreateViewHolder inflates EmployeeAvatarCardBinding and wraps it in a
 * PayrollViewHolder that receives the currency symbol and the card click callback. The full bind
 * fills in the name, role colour, hours, earnings and avatar. The payload overload lets an update
 * carrying "payload.employee.data" refresh only the hours and earnings, leaving the rest of the
 * card as it was.
 */
package app.employees

import app.binding.EmployeeAvatarCardBinding
import obnovex.UserDiffCallback
import app.employee.list.EmployeeClickAction
import app.employee.list.PayrollViewHolder
import app.ui.setOnSingleClick
import app.ui.withImageSuffix
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solrolio.R
import com.solrolio.entity.user.User
import com.solrolio.enums.UserRole

/**
 * The adapter never calls employeeCardClickListener itself; it hands the listener to every
 * PayrollViewHolder when the holder is created.
 */
class EmployeeListAdapter2(
    private val employeeCardClickListener: (User) -> Unit
) : ListAdapter<User, RecyclerView.ViewHolder>(UserDiffCallback())
{

    private var currencySymbol = ""

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        val currentUser = getItem(position)
        // When the list holds exactly one user, the card's margin layout params get full width and
        // no end margin; with two or more users the params are left unchanged.
        val isSingleItem = currentList.size == 1
        val viewHolder = holder as PayrollViewHolder

        viewHolder.binding.apply {
            if(isSingleItem)
            {
                val params = root.layoutParams as? ViewGroup.MarginLayoutParams
                params?.width = ViewGroup.LayoutParams.MATCH_PARENT
                params?.marginEnd = 0
                root.layoutParams = params
            }
            statusText.text = currentUser.name
            // The name first takes the role's secondary colour. A deactivated user then gets the
            // red error colour instead, and the archived icon is appended to the name.
            statusText.setTextColor(statusText.context.getColor(currentUser.roleBasedOnStatus.roleSecondaryColorRes))
            if (currentUser.roleBasedOnStatus == UserRole.DEACTIVATED) {
                val secondaryColor =
                    ContextCompat.getColor(statusText.context, R.color.base_16_basic_error_alert_red)
                statusText.setTextColor(secondaryColor)
                val icon = ContextCompat.getDrawable(
                    statusText.context,
                    R.drawable.icon_archived
                )
                statusText.text = currentUser.name.withImageSuffix(icon)
            }

            viewHolder.setTotalTime(currentUser.payPeriodHoursLogged)
            viewHolder.setEarnedAmount(currentUser.payPeriodEarnings)
            avatarView.bindEmployee(
                currentUser.roleBasedOnStatus,
                currentUser.name,
                currentUser.photoURL,
                currentUser.roleBasedOnStatus.roleBadgeRes,
                currentUser.showMissingPermissionErrorIcon()
            )
            detailsLayout.setOnSingleClick(
                EmployeeClickAction(
                    viewHolder,
                    currentUser
                )
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = EmployeeAvatarCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PayrollViewHolder(
            binding,
            currencySymbol,
            employeeCardClickListener
        )
    }
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as PayrollViewHolder
        // An empty payload list goes to super, which calls the two-argument onBindViewHolder for a
        // full bind.
        if(payloads.isEmpty()){
            super.onBindViewHolder(viewHolder, position, payloads)
        }else{
            // Only the first payload is checked; if it is not the "payload.employee.data" string,
            // the holder is left untouched and no full rebind happens.
            val typeOfPayload = payloads.firstOrNull()
            if(typeOfPayload == "payload.employee.data"){
                val currentEmployee = getItem(position)
                viewHolder.setTotalTime(currentEmployee.payPeriodHoursLogged)
                viewHolder.setEarnedAmount(currentEmployee.payPeriodEarnings)
            }
        }
    }


}
