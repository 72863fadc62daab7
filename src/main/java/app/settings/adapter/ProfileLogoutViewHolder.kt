/*
 * Holds an ImageTextRowBinding3 and uses its rootLayout, not root, as the item view.
 */
package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextRowBinding3

class ProfileLogoutViewHolder(val binding: ImageTextRowBinding3) :
    RecyclerView.ViewHolder(binding.rootLayout)
