package diff

import androidx.recyclerview.widget.DiffUtil

// Items match on an equal `first`; contents match only when `second` is the
// very same instance.
class PairDiffCallback : DiffUtil.ItemCallback<Pair<Any?, Any?>>() {

    override fun areItemsTheSame(
        oldItem: Pair<Any?, Any?>,
        newItem: Pair<Any?, Any?>,
    ): Boolean = oldItem.first == newItem.first

    /**
     * Reference check: an equal but newly built second still counts as changed and rebinds.
     */
    override fun areContentsTheSame(
        oldItem: Pair<Any?, Any?>,
        newItem: Pair<Any?, Any?>,
    ): Boolean = oldItem.second === newItem.second
}
