/*
 * Sets grid span sizes from the item types in the config's adapter list: headers fill a whole row
 * of spanCount columns, and photo items take one column.
 */
package app.photos.paging

import androidx.recyclerview.widget.GridLayoutManager
import com.solrolio.entity.photo.solroLio.PhotoAdapterWrapper

class PhotoSpanSizeLookup(
    val layoutManager: GridLayoutManager,
    val adapterWrapper: PagingConfig
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // The position indexes currentList directly, so it must lie within that list.
        return when (adapterWrapper.adapter.currentList[position]) {
            is PhotoAdapterWrapper.PhotoHeaderItem -> layoutManager.spanCount
            is PhotoAdapterWrapper.PhotoListItem -> 1
            else -> -1
        }
    }
}
