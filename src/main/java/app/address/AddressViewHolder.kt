/*
 * Row holder built on a title/subtitle binding's root, carrying the callback that address clicks
 * reach.
 */
package app.address

import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleSubtitleBinding

class AddressViewHolder(
    val binding: TitleSubtitleBinding,
    val onAddressClick: AddressClickCallback
) : RecyclerView.ViewHolder(binding.root)
