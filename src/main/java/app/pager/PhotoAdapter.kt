/*
 * Shows a list of photos as full-view pages, loading each item's URL into a zoomable PhotoView.
 * The ListAdapter uses the supplied DiffUtil callback to work out which items changed.
 */
package app.pager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.PhotoPagerBinding
import app.ui.loadUrlSimple
import com.solrolio.R
import com.solrolio.entity.photo.solroLio.Photo
import com.github.chrisbanes.photoview.PhotoView
import crew.viewholder.BindingViewHolder

class PhotoAdapter(diffCallback: DiffUtil.ItemCallback<Photo>) : ListAdapter<Photo, BindingViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val photo = getItem(position)
        val thumbnailView = holder.binding.imageView
        thumbnailView.loadUrlSimple(photo.url)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // The item layout's root must itself be a PhotoView; any other root type fails this cast
        // with ClassCastException.
        val view = (LayoutInflater.from(parent.context).inflate(R.layout.item_photo_pager, parent, false)
            ?: throw NullPointerException("rootView")) as PhotoView
        // The PhotoView is passed as both constructor arguments, so holder.binding.imageView in
        // onBindViewHolder refers to this same root view.
        return BindingViewHolder(PhotoPagerBinding(view, view))
    }
}
