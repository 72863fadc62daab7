/*
 * Binds PhoneNumberRegion items into rows of item_phone_number_region, each showing a flag
 * drawable, the region's name and its dialling code, with lists diffed by
 * PhoneNumberRegionDiffCallback. A tap reports the whole region object to the caller, not just its
 * code.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.setOnSingleClick
import com.solrolio.R
import com.solrolio.entity.phoneNumberRegion.PhoneNumberRegion
import quarimex.ui.PhoneNumberRegionDiffCallback

/** The phone-number regions of the region picker: flag, name and dialling code; a tap picks the region. */
class RegionAdapter(
    private val onRegionClicked: (PhoneNumberRegion) -> Unit
) : ListAdapter<PhoneNumberRegion, RegionAdapter.RegionViewHolder>(PhoneNumberRegionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder =
        RegionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_phone_number_region, parent, false))

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        val region = getItem(position)
        holder.icon.setImageResource(region.iconRes)
        holder.name.text = region.name
        holder.code.text = region.code
        // The click handler is set again on each bind so a recycled row reports the region it now
        // shows.
        holder.itemView.setOnSingleClick { onRegionClicked(region) }
    }

    class RegionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without one of these ids fail when the holder is created, before
         * any bind.
         */
        val icon: ImageView = view.findViewById(R.id.regionIcon)!!
        val name: TextView = view.findViewById(R.id.regionName)!!
        val code: TextView = view.findViewById(R.id.regionCode)!!
    }
}
