/*
 * Tells DiffUtil how to compare Leaderboard rows: identity is the place alone, while contents
 * match only when all six listed fields are equal.
 */
package app.leaderboard.diff

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.leaderboard.Leaderboard

class LeaderboardDiffCallback : DiffUtil.ItemCallback<Leaderboard>() {
    /**
     * Keyed by place, so a different user at place 3 shows up as changed contents, not as a moved
     * item.
     */
    override fun areItemsTheSame(oldItem: Leaderboard, newItem: Leaderboard) =
        (oldItem.place == newItem.place)

    override fun areContentsTheSame(oldItem: Leaderboard, newItem: Leaderboard) =
        (oldItem.userName == newItem.userName) &&
                (oldItem.userPhotoURL == newItem.userPhotoURL) &&
                (oldItem.totalSeconds == newItem.totalSeconds) &&
                (oldItem.dayStreak == newItem.dayStreak) &&
                (oldItem.place == newItem.place) &&
                (oldItem.sortingType == newItem.sortingType)
}
