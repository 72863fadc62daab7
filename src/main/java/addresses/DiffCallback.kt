/*
 * Tells a list differ how to match address items between two lists: identity is decided per
 * subtype, while content equality only compares the full address text.
 */
package addresses

import androidx.recyclerview.widget.DiffUtil

import app.places.PlaceAddressBase

class DiffCallback : DiffUtil.ItemCallback<PlaceAddressBase>() {
    override fun areItemsTheSame(oldItem: PlaceAddressBase, newItem: PlaceAddressBase): Boolean {
        return when {
            oldItem is PlaceAddressBase.PlaceAddress && newItem is PlaceAddressBase.PlaceAddress -> oldItem.placeId == newItem.placeId
            // Geo addresses match only on exact coordinate equality; two different subtypes, or
            // any other subtype, never count as the same item.
            oldItem is PlaceAddressBase.PlaceGeoAddress && newItem is PlaceAddressBase.PlaceGeoAddress -> oldItem.latitude == newItem.latitude && oldItem.longitude == newItem.longitude
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: PlaceAddressBase, newItem: PlaceAddressBase): Boolean {
        return oldItem.fullAddress == newItem.fullAddress
    }
}
