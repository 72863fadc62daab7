/*
 * Shows leaderboard entries in a RecyclerView as profile cards, with ListAdapter and
 * LeaderboardDiffCallback working out list changes. onCreateViewHolder inflates the card, looks up
 * each child view by id into a ProfileCardBinding, and wraps it in an EmployeeViewHolder that
 * carries the adapter's click listener. onBindViewHolder fills in the place, avatar, name, streak
 * and hours from the entry, then uses the entry's sorting type to pick which stat texts show and
 * where the guideline sits. Tapping the info area passes the entry's user id to that listener.
 */
package app.ui.leaderboard

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileCardBinding
import com.solrolio.R
import com.solrolio.entity.leaderboard.Leaderboard
import com.solrolio.enums.leaderboard.LeaderboardSortingType
import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView
import com.google.android.material.textview.MaterialTextView
import app.leaderboard.diff.LeaderboardDiffCallback
import app.employee.list2.EmployeeClickListener
import app.employee.list2.EmployeeViewHolder
import util.ViewInflater
import java.util.concurrent.TimeUnit
import app.ui.setOnSingleClick
import app.ui.unboxOrZero
import androidx.viewbinding.ViewBindings

class LeaderboardAdapter(
    val onEmployeeClicked: EmployeeClickListener
) : ListAdapter<Leaderboard, RecyclerView.ViewHolder>(LeaderboardDiffCallback()) {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns an EmployeeViewHolder or
        // throws.
        val holder = holder as EmployeeViewHolder
        val item = currentList[position]

        with(holder.binding) {
            statusText.text = item.place.unboxOrZero().toString()

            // The role comes from getRoleBasedOnStatus, and the badge resource is read from that
            // same role, so the two always agree.
            avatar.bindEmployee(
                item.getRoleBasedOnStatus(),
                item.userName,
                item.userPhotoURL,
                item.getRoleBasedOnStatus().roleBadgeRes,
                false
            )

            roleText.text = item.userName
            titleText.text = titleText.context.getString(
                R.string.dd_day_streak,
                item.dayStreak.toString()
            )

            // toHours truncates, so 5400 seconds shows as 1 hour, not 1.5.
            nameText.text = nameText.context.getString(
                R.string.fund_time,
                TimeUnit.SECONDS.toHours(item.totalSeconds).toString()
            )

            // Each branch sets the guideline and both visibilities, so a recycled card never keeps
            // the layout of an earlier entry. DAYS_STREAK shows only the streak and moves the
            // guideline to 100%. TOTAL_CLOCK_IN shows only the hours at 80%. ALL shows both at
            // 80%.
            when (item.sortingType) {
                LeaderboardSortingType.DAYS_STREAK -> {
                    guideline.setGuidelinePercent(1f)
                    nameText.visibility = View.GONE
                    titleText.visibility = View.VISIBLE
                }

                LeaderboardSortingType.TOTAL_CLOCK_IN -> {
                    guideline.setGuidelinePercent(0.8f)
                    nameText.visibility = View.VISIBLE
                    titleText.visibility = View.GONE
                }

                LeaderboardSortingType.ALL -> {
                    guideline.setGuidelinePercent(0.8f)
                    nameText.visibility = View.VISIBLE
                    titleText.visibility = View.VISIBLE
                }
            }

            // The handler is set on every bind, so the lambda captures this bind's item and
            // reports the user the card shows now.
            infoContainer.setOnSingleClick {
                holder.onEmployeeClicked.onEmployeeClicked(item.userId)
            }

        }
    }

    /**
     * viewType is ignored, because every row uses the same card layout and holder type.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view = ViewInflater.inflate(parent, R.layout.profile_card, parent, false)

        // Binds the card by hand; the id of the first missing child view ends up in the error
        var missingId = R.id.daysValueTV
        val daysValueTV = ViewBindings.findChildViewById(view, R.id.daysValueTV) as MaterialTextView?
        if (daysValueTV != null) {
            missingId = R.id.employeeAvatarView
            val employeeAvatarView = ViewBindings.findChildViewById(view, R.id.employeeAvatarView) as EmployeeAvatarView?
            if (employeeAvatarView != null) {
                missingId = R.id.hoursValueTV
                val hoursValueTV = ViewBindings.findChildViewById(view, R.id.hoursValueTV) as MaterialTextView?
                if (hoursValueTV != null) {
                    missingId = R.id.roleText
                    val roleText = ViewBindings.findChildViewById(view, R.id.roleText) as MaterialTextView?
                    if (roleText != null) {
                        missingId = R.id.startGuideline
                        // startGuideline is only checked for presence and is not kept in the
                        // binding.
                        if ((ViewBindings.findChildViewById(view, R.id.startGuideline) as Guideline?) != null) {
                            missingId = R.id.statusText
                            val statusText = ViewBindings.findChildViewById(view, R.id.statusText) as MaterialTextView?
                            if (statusText != null) {
                                // The root is cast to ConstraintLayout and fills two slots of the
                                // binding. A root of any other type fails with a
                                // ClassCastException rather than the error below.
                                val rootLayer = view as ConstraintLayout
                                missingId = R.id.guideline
                                val guideline = ViewBindings.findChildViewById(view, R.id.guideline) as Guideline?
                                if (guideline != null) {
                                    val binding = ProfileCardBinding(
                                        rootLayer,
                                        daysValueTV,
                                        employeeAvatarView,
                                        hoursValueTV,
                                        roleText,
                                        statusText,
                                        rootLayer,
                                        guideline
                                    )

                                    return EmployeeViewHolder(binding, onEmployeeClicked)
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached when any lookup returns null. missingId then names the lookup that
        // failed, so a card lacking roleText reports the roleText resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
