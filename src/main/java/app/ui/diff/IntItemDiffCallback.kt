package app.ui.diff

import androidx.recyclerview.widget.DiffUtil

class IntItemDiffCallback : DiffUtil.ItemCallback<Int>() {
    override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
        // Items must be Numbers; toInt() truncates, so 2 and 2.9 count as the same item.
        return (oldItem as Number).toInt() == (newItem as Number).toInt()
    }

    override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
        // Since the id is the content itself, we only need to check the id.
        return (oldItem as Number).toInt() == (newItem as Number).toInt()
    }
}
