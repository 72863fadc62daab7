/*
 * Lists places as title and subtitle rows and diffs the items with DiffCallback. Each row it
 * creates is an AddressViewHolder over an inflated title_subtitle layout. Binding fills the
 * primary and secondary text and sets a row click that passes that place to onPlaceClick.
 */
package places

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.address.AddressViewHolder
import app.binding.TitleSubtitleBinding
import addresses.DiffCallback
import app.places.PlaceAddressBase
import app.ui.setOnSingleClick
import com.solrolio.R

class PlaceAdapter(
    private val onPlaceClick: PlaceClickListener
) : ListAdapter<PlaceAddressBase, RecyclerView.ViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AddressViewHolder).apply {
            val address = getItem(position)
            binding.apply {
                titleText.text = address.primaryText
                subtitleText.text = address.secondaryText
                // The click listener is set again on every bind, so a recycled row reports the
                // place it now shows and not an earlier one.
                root.setOnSingleClick {
                    onPlaceClick(address)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AddressViewHolder(
            TitleSubtitleBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.title_subtitle,
                    parent,
                    false
                )
            ),
            onPlaceClick
        )
    }
}
