package crew.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxRowBinding
import com.solrolio.util.DateTimeUtils
import com.solrolio.view.fragment.photos.DeselectHeaderPhotos
import com.solrolio.view.fragment.photos.SelectHeaderPhotos
import inject.ContextDelegate

class PhotoGroupViewHolder(
    val binding: CheckBoxRowBinding,
    @JvmField
    val onSelectGroup: SelectHeaderPhotos,
    @JvmField
    val onClearGroup: DeselectHeaderPhotos
) : RecyclerView.ViewHolder(binding.getRoot()) {

    private val dateTimeUtils: DateTimeUtils by ContextDelegate(binding.root.context)

}
