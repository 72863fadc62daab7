/*
 * Lets DiffUtil compare phone number regions. Both checks compare only iso2, so a region whose
 * name or code changes under the same iso2 is not redrawn.
 */
package quarimex.ui

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.phoneNumberRegion.PhoneNumberRegion

class PhoneNumberRegionDiffCallback : DiffUtil.ItemCallback<PhoneNumberRegion>(){
    override fun areContentsTheSame(oldItem: PhoneNumberRegion, newItem: PhoneNumberRegion): Boolean {
        return oldItem.iso2 == newItem.iso2
    }

    override fun areItemsTheSame(oldItem: PhoneNumberRegion, newItem: PhoneNumberRegion): Boolean {
        return oldItem.iso2 == newItem.iso2
    }
}
