/*
 * Ignores the clicked view and passes its bound address to the holder's onAddressClick callback.
 */
package app.address

import android.view.View
import app.places.PlaceAddressBase

class AddressClickListener(
    private val holder: AddressViewHolder,
    private val address: PlaceAddressBase,
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.onAddressClick.invoke(address)
    }
}
