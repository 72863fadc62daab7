/*
 * Holds a phone number region row's binding and the click callback that QuariMexClickHandler calls
 * for that row.
 */
package ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.IconTextBinding3
import com.solrolio.entity.phoneNumberRegion.PhoneNumberRegion

class RegionViewHolder(
     val onItemClick: (PhoneNumberRegion) -> Unit,
     val binding: IconTextBinding3
) : RecyclerView.ViewHolder(binding.root)
