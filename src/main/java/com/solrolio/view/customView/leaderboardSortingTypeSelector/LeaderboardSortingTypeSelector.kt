/*
 * Shows three selectable cards that pick a leaderboard sorting type. Card clicks and the initial
 * setup all go through applySortingType. Its assignment runs the private setter, which calls the
 * public leaderboardSortingTypeSelected callback. Then all three cards are restyled so only the
 * chosen one has the filled background and white text.
 */
package com.solrolio.view.customView.leaderboardSortingTypeSelector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CardRowBinding
import app.ui.setOnSingleClick
import app.ui.setTextColorRes
import com.solrolio.R
import com.solrolio.enums.leaderboard.LeaderboardSortingType

class LeaderboardSortingTypeSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding: CardRowBinding =
        CardRowBinding.inflate(LayoutInflater.from(context), this, true)

    var leaderboardSortingTypeSelected: (LeaderboardSortingType) -> Unit = {}
    /**
     * The setter fires the callback on every assignment and never checks for equality, so tapping
     * the card that is already selected notifies again.
     */
    private var sortingType: LeaderboardSortingType = LeaderboardSortingType.ALL
        set(value) {
            field = value
            leaderboardSortingTypeSelected(value)
        }
    init {
        binding.firstCard.setOnSingleClick {
            applySortingType(LeaderboardSortingType.ALL)
        }
        binding.secondCard.setOnSingleClick {
            applySortingType(LeaderboardSortingType.DAYS_STREAK)
        }
        binding.thirdCard.setOnSingleClick {
            applySortingType(LeaderboardSortingType.TOTAL_CLOCK_IN)
        }

        // Styles the cards for ALL during construction. The callback still holds its empty default
        // at this point, so no outside listener hears this first selection.
        applySortingType(sortingType)
    }

    companion object { const val DEFAULT_VALUE = 0 }

    // Stores the selection (which notifies the listener) and highlights the matching card.
    fun applySortingType(sortingType: LeaderboardSortingType) {
        // The assignment notifies the listener before any card is restyled, so the callback runs
        // while the old highlight is still shown.
        this.sortingType = sortingType
        binding.firstCard.setBackgroundResource(
            if (this.sortingType == LeaderboardSortingType.ALL) R.drawable.disable_button_light else R.color.white
        )
        binding.firstText.setTextColorRes(
            if (this.sortingType == LeaderboardSortingType.ALL) R.color.white else R.color.disable_button_light
        )
        binding.secondCard.setBackgroundResource(
            if (this.sortingType == LeaderboardSortingType.DAYS_STREAK) R.drawable.disable_button_light else R.color.white
        )
        binding.secondText.setTextColorRes(
            if (this.sortingType == LeaderboardSortingType.DAYS_STREAK) R.color.white else R.color.disable_button_light
        )
        binding.thirdCard.setBackgroundResource(
            if (this.sortingType == LeaderboardSortingType.TOTAL_CLOCK_IN) R.drawable.disable_button_light else R.color.white
        )
        binding.thirdText.setTextColorRes(
            if (this.sortingType == LeaderboardSortingType.TOTAL_CLOCK_IN) R.color.white else R.color.disable_button_light
        )
    }
}
