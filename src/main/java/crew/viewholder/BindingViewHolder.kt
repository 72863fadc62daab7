/*
 * Wraps a photo pager binding so its root view serves as the recycled item view.
 */
package crew.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.binding.PhotoPagerBinding

class BindingViewHolder(
    val binding: PhotoPagerBinding
) : RecyclerView.ViewHolder(binding.getRoot())
