/*
 * Forwards a header checkbox change to the owning holder. Checking selects the header's group and
 * unchecking clears it.
 */
package crew.viewholder

import android.widget.CompoundButton
import com.solrolio.entity.photo.solroLio.PhotoAdapterWrapper

class PhotoHeaderCheckedListener(
    private val owner: PhotoGroupViewHolder,
    private val item: PhotoAdapterWrapper.PhotoHeaderItem
) : CompoundButton.OnCheckedChangeListener {

    /**
     * CompoundButton also calls this when the checked state is changed from code, not only by the
     * user.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        if (isChecked) owner.onSelectGroup(item)
        else owner.onClearGroup(item)
    }

}
