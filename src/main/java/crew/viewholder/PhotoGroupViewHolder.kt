/*
 * Holds a photo group header row's binding and the select and clear callbacks that
 * PhotoHeaderCheckedListener calls. @JvmField exposes the callbacks to Java as plain fields.
 */
package crew.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxRowBinding
import app.core.DateTimeHelper
import com.solrolio.view.fragment.photos.DeselectHeaderPhotos
import com.solrolio.view.fragment.photos.SelectHeaderPhotos

class PhotoGroupViewHolder(
    val binding: CheckBoxRowBinding,
    @JvmField
    val onSelectGroup: SelectHeaderPhotos,
    @JvmField
    val onClearGroup: DeselectHeaderPhotos
) : RecyclerView.ViewHolder(binding.getRoot()) {

    /**
     * Built once per holder from the row's resources and reused across binds.
     */
    val dateFormatter: DateTimeHelper = DateTimeHelper(binding.root.resources)

}
