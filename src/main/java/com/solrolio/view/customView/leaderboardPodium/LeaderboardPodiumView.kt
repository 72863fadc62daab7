/*
 * Shows the top three entries of a leaderboard as a podium, each with an avatar, name, role label
 * and score, and reports which employee was tapped. The constructor inflates the layout, collects
 * its required children into a PodiumBinding and wires one click listener per place. Callers pass
 * a list to setupView. It stores the list, hides the second and third places when the list is too
 * short and binds each of the first three entries through bindPlace. The click listeners read the
 * stored list at tap time, so they follow the latest setupView call.
 */
package com.solrolio.view.customView.leaderboardPodium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.solrolio.R
import com.solrolio.entity.leaderboard.Leaderboard
import com.solrolio.enums.leaderboard.LeaderboardSortingType
import com.solrolio.view.customView.employeeAvatarView.EmployeePodiumAvatarView
import com.google.android.material.textview.MaterialTextView
import app.core.DateTimeHelper
import app.binding.PodiumBinding
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import customview.BaseCustomView
import app.ui.setOnSingleClick
import app.ui.setTextColorRes

class LeaderboardPodiumView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseCustomView(context, attrs) {

    /**
     * Never injected (nothing injects this view) and not read here; bindPlace converts hours with
     * TimeUnit directly.
     */
    @Inject lateinit var dateTimeUtils: DateTimeHelper
    private val binding: PodiumBinding

    /**
     * Receives the userId of the tapped place and does nothing until a caller replaces it.
     */
    var onEmployeeClicked: (String) -> Unit = {}
    /**
     * Set by setupView. The click listeners read it at tap time to map a place to its entry, with
     * index 0 for first place.
     */
    internal var leaderboards: List<Leaderboard> = ArrayList()

    init {
        // Inflating with this view as parent but not attached gives the root its layout params
        // before addView.
        val view = LayoutInflater.from(context).inflate(R.layout.podium, this, false)
        addView(view)
        val firstPlaceAvatar = view.requireChildView<EmployeePodiumAvatarView>(R.id.firstPlaceAvatar)
        val firstPlaceLayer = view.requireChildView<Layer>(R.id.firstPlaceLayer)
        val firstPlaceNameTV = view.requireChildView<MaterialTextView>(R.id.firstPlaceNameTV)
        val firstPlaceRoleTV = view.requireChildView<MaterialTextView>(R.id.firstPlaceRoleTV)
        val firstPlaceValueTV = view.requireChildView<MaterialTextView>(R.id.firstPlaceValueTV)
        // The two guidelines are looked up only so that a layout without them fails here. Their
        // references are not kept.
        view.requireChildView<Guideline>(R.id.guidelineBottom)
        view.requireChildView<Guideline>(R.id.guidelineTop)
        val secondPlaceAvatar = view.requireChildView<EmployeePodiumAvatarView>(R.id.secondPlaceAvatar)
        val secondPlaceLayer = view.requireChildView<Layer>(R.id.secondPlaceLayer)
        val secondPlaceNameTV = view.requireChildView<MaterialTextView>(R.id.secondPlaceNameTV)
        val secondPlaceRoleTV = view.requireChildView<MaterialTextView>(R.id.secondPlaceRoleTV)
        val secondPlaceValueTV = view.requireChildView<MaterialTextView>(R.id.secondPlaceValueTV)
        val thirdPlaceAvatar = view.requireChildView<EmployeePodiumAvatarView>(R.id.thirdPlaceAvatar)
        val thirdPlaceLayer = view.requireChildView<Layer>(R.id.thirdPlaceLayer)
        val thirdPlaceNameTV = view.requireChildView<MaterialTextView>(R.id.thirdPlaceNameTV)
        val thirdPlaceRoleTV = view.requireChildView<MaterialTextView>(R.id.thirdPlaceRoleTV)
        val thirdPlaceValueTV = view.requireChildView<MaterialTextView>(R.id.thirdPlaceValueTV)
        // The cast throws if the layout root is not a ConstraintLayout.
        binding = PodiumBinding(
            view as ConstraintLayout,
            firstPlaceAvatar,
            firstPlaceLayer,
            firstPlaceNameTV,
            firstPlaceValueTV,
            firstPlaceRoleTV,
            secondPlaceAvatar,
            secondPlaceLayer,
            secondPlaceNameTV,
            secondPlaceValueTV,
            secondPlaceRoleTV,
            thirdPlaceAvatar,
            thirdPlaceLayer,
            thirdPlaceNameTV,
            thirdPlaceValueTV,
            thirdPlaceRoleTV
        )

        // firstOrNull and getOrNull stop a tap on a place with no matching entry from firing the
        // callback, for example a tap on first place after setupView received an empty list.
        binding.firstLayer.setOnSingleClick {
            leaderboards.firstOrNull()?.userId?.let(onEmployeeClicked)
        }
        binding.secondLayer.setOnSingleClick {
            leaderboards.getOrNull(1)?.userId?.let(onEmployeeClicked)
        }
        binding.thirdLayer.setOnSingleClick {
            leaderboards.getOrNull(2)?.userId?.let(onEmployeeClicked)
        }
    }

    // Looks up a required child of the inflated layout and fails the way generated view bindings do
    private fun <T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + this.resources.getResourceName(id))

    /**
     * Each setup method passes its own place's views and background drawable to bindPlace, along
     * with the sorting type carried by that same entry.
     */
    private fun setupFirstPlace(leaderboard: Leaderboard) {
        val sortingType = leaderboard.sortingType
        with(binding) {
            bindPlace(
                leaderboard = leaderboard,
                type = sortingType,
                placeBg = R.drawable.bg_podium_first,
                avatar = firstAvatar,
                name = firstName,
                score = firstScore,
                rank = firstRank
            )
        }
    }

    private fun setupSecondPlace(leaderboard: Leaderboard) {
        val sortingType = leaderboard.sortingType
        with(binding) {
            bindPlace(
                leaderboard = leaderboard,
                type = sortingType,
                placeBg = R.drawable.bg_podium_second,
                avatar = secondAvatar,
                name = secondName,
                score = secondScore,
                rank = secondRank
            )
        }
    }

    private fun setupThirdPlace(leaderboard: Leaderboard) {
        val sortingType = leaderboard.sortingType
        with(binding) {
            bindPlace(
                leaderboard = leaderboard,
                type = sortingType,
                placeBg = R.drawable.bg_podium_third,
                avatar = thirdAvatar,
                name = thirdName,
                score = thirdScore,
                rank = thirdRank
            )
        }
    }

    /**
     * Fills one podium place. The avatar gets the role, name, photo URL and place background, and
     * the name view gets the user name. The rank view shows the role's name in the role's
     * secondary color, and the score view shows either a day streak or whole hours.
     */
    fun bindPlace(
        leaderboard: Leaderboard,
        type: LeaderboardSortingType,
        @DrawableRes placeBg: Int,
        avatar: EmployeePodiumAvatarView,
        name: MaterialTextView,
        score: MaterialTextView,
        rank: MaterialTextView,
    ) {
        // The role is derived from the entry's status and is computed again below for the rank
        // label.
        val role = leaderboard.getRoleBasedOnStatus()
        avatar.bindEmployee(
            role,
            leaderboard.userName,
            leaderboard.userPhotoURL,
            placeBg,
            false
        )
        name.text = leaderboard.userName
        val roleBasedOnStatus = leaderboard.getRoleBasedOnStatus()
        rank.text = rank.context.getString(roleBasedOnStatus.roleName)
        rank.setTextColorRes(roleBasedOnStatus.roleSecondaryColorRes)
        // Only DAYS_STREAK shows the streak count, and every other sorting type falls through to
        // hours.
        score.text = when (type) {
            LeaderboardSortingType.DAYS_STREAK -> {
                score.context.getString(
                    R.string.streak_day_label,
                    leaderboard.dayStreak.toString()
                )
            }
            else -> {
                // toHours truncates rather than rounds, so 5399 seconds gives 1 and anything under
                // 3600 gives 0.
                val totalHours = TimeUnit.SECONDS.toHours(leaderboard.totalSeconds)
                score.context.getString(
                    R.string.hour_short_label,
                    totalHours.toString()
                )
            }
        }
    }

    /**
     * Replaces the stored list and rebinds up to three places. Entries past index 2 are ignored.
     */
    fun setupView(
        leaderboardList: List<Leaderboard>,
    ) {
        this.leaderboards = leaderboardList
        with(binding) {
            // Size 1 shows only first place, and size 2 hides just the third. The first layer's
            // visibility is never changed here, so with an empty list it keeps whatever it showed
            // before.
            secondLayer.visibility = if (leaderboards.size > 1) View.VISIBLE else View.GONE
            thirdLayer.visibility = if (leaderboards.size > 2) View.VISIBLE else View.GONE
            // Places hidden by a shorter list are not cleared, only made GONE, so their old text
            // and avatar stay until they are bound again.
            leaderboardList.forEachIndexed { index, leaderboard ->
                when (index) {
                    0 -> setupFirstPlace(leaderboard)
                    1 -> setupSecondPlace(leaderboard)
                    2 -> setupThirdPlace(leaderboard)
                }
            }
        }
    }
}
