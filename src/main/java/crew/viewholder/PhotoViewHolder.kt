/*
 * Binds a photo row in one of two modes. In selection mode the checkbox shows and a tap toggles
 * the photo through onPhotoToggle. Otherwise a tap opens the photo through onPhotoClicked. The two
 * listener classes call back into this holder's callback fields with the bound item.
 */
package crew.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmployeeItemBinding3
import com.solrolio.entity.photo.solroLio.PhotoAdapterWrapper
import com.solrolio.view.fragment.photos.OpenPhotoAction
import com.solrolio.view.fragment.photos.TogglePhotoSelection

class PhotoViewHolder(
    val binding: EmployeeItemBinding3,
    @JvmField
    val onPhotoClicked: OpenPhotoAction,
    @JvmField
    val onPhotoToggle: TogglePhotoSelection
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PhotoAdapterWrapper.PhotoListItem, selectionMode: Boolean) {
        with(binding.root) {
            // Rows are recycled, so each bind replaces the listener with a new one that holds the
            // current item.
            setOnClickListener(null)

            if (selectionMode) setOnClickListener(PhotoToggleClickListener(this@PhotoViewHolder, item))
            else setOnClickListener(PhotoClickListener(this@PhotoViewHolder, item))
        }
        // The checked state is set even when the box is hidden, so it is right when selection mode
        // turns on.
        with(binding.selectBox) {
            isChecked = item.isChecked
            isVisible = selectionMode
        }
        with(binding.iconStart) {
            isSelected = selectionMode
        }
        with(binding.divider) {
            // The alpha below comes from Boolean hash codes: true gives 1231, which becomes 615
            // after the right shift, and its low bit 1 gives 0.5. False gives 1237, then 618, and
            // its low bit 0 gives 0.
            isVisible = selectionMode && item.isChecked
            // 0.5 when the photo is checked in selection mode, otherwise 0
            alpha = (0.5f).times(selectionMode.and(item.isChecked).hashCode().shr(1).and(1))
        }
    }

}
