/*
 * Feeds a RecyclerView a list that mixes date header rows and photo rows, choosing the row kind
 * from each item's wrapper subtype. ListAdapter diffs submitted lists with
 * PhotoWrapperDiffCallback, and the four constructor callbacks are passed on to the holders.
 * selectionEnabled decides whether selection controls show, and updates carrying PAYLOAD_SELECTION
 * redo only the selection part of a row.
 */
package photos.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxRowBinding
import app.binding.EmployeeItemBinding3
import app.photo.PhotoWrapperDiffCallback
import app.ui.loadUrlSimple
import com.solrolio.entity.photo.solroLio.PhotoAdapterWrapper
import com.solrolio.view.fragment.photos.DeselectHeaderPhotos
import com.solrolio.view.fragment.photos.OpenPhotoAction
import com.solrolio.view.fragment.photos.SelectHeaderPhotos
import com.solrolio.view.fragment.photos.TogglePhotoSelection
import com.google.android.material.textview.MaterialTextView
import crew.viewholder.PhotoGroupViewHolder
import crew.viewholder.PhotoHeaderCheckedListener
import crew.viewholder.PhotoViewHolder
import androidx.viewbinding.ViewBindings
import timber.log.Timber

/**
 * Header holders get the group select and clear actions, photo holders the open and toggle
 * actions; the adapter never invokes them itself.
 */
class PhotoAdapter(
    @JvmField val onPhotoClicked: OpenPhotoAction,
    @JvmField val onPhotoToggle: TogglePhotoSelection,
    @JvmField val onGroupSelect: SelectHeaderPhotos,
    @JvmField val onGroupClear: DeselectHeaderPhotos
) : ListAdapter<PhotoAdapterWrapper, RecyclerView.ViewHolder>(PhotoWrapperDiffCallback()) {

    companion object {
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_PHOTO = 2
    }

    /**
     * Read only during binding, so a change shows on rows only once they are rebound, for example
     * by a PAYLOAD_SELECTION update.
     */
    @JvmField
    var selectionEnabled = false

    /**
     * A wrapper of neither subtype gets -1, which onCreateViewHolder logs and answers with a photo
     * row.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is PhotoAdapterWrapper.PhotoHeaderItem -> VIEW_TYPE_HEADER
        is PhotoAdapterWrapper.PhotoListItem -> VIEW_TYPE_PHOTO
        else -> -1
    }

    /**
     * Branches on the holder's class, not the view type, so the item at the position must match
     * the holder made for it or the cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is PhotoGroupViewHolder) {
            val headerItem = item as PhotoAdapterWrapper.PhotoHeaderItem
            val binding = holder.binding
            binding.labelText.text = holder.dateFormatter.dateFormat.format(headerItem.dateWithoutTime)
            // Detach the listener so restoring the checked state does not fire a selection change
            binding.checkBox.setOnCheckedChangeListener(null)
            // GONE rather than INVISIBLE, so outside selection mode the checkbox takes no space.
            binding.checkBox.visibility = if (selectionEnabled) View.VISIBLE else View.GONE
            binding.checkBox.isChecked = headerItem.isChecked
            // A fresh listener is attached only after the state is set, tied to this header item
            // so a reused holder reports for its current row.
            binding.checkBox.setOnCheckedChangeListener(PhotoHeaderCheckedListener(holder, headerItem))
        } else if (holder is PhotoViewHolder) {
            val photoItem = item as PhotoAdapterWrapper.PhotoListItem
            val binding = holder.binding
            binding.iconStart.loadUrlSimple(photoItem.photoUrl)
            // Shows the original photo's user by role, name and photo URL, with the last two
            // arguments fixed.
            binding.avatar.bindEmployee(
                photoItem.originPhoto.user.role,
                photoItem.originPhoto.user.userName,
                photoItem.originPhoto.user.photoUrl,
                null,
                false
            )
            binding.iconEnd.visibility = if (photoItem.isThirdPartyPhoto) View.VISIBLE else View.GONE
            // The holder handles the selection-dependent part; the payload path makes this same
            // call.
            holder.bind(photoItem, selectionEnabled)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val onToggle = onPhotoToggle
        val onClick = onPhotoClicked
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = inflater.inflate(2131558633, parent, false)
                // Tracks the lookup in progress so the exception names the first child that was
                // not found.
                var missingId = 2131362375
                val groupCheckBox = ViewBindings.findChildViewById(view, 2131362375) as CheckBox?
                if (groupCheckBox != null) {
                    missingId = 2131363053
                    val dateTV = ViewBindings.findChildViewById(view, 2131363053) as MaterialTextView?
                    if (dateTV != null) {
                        return PhotoGroupViewHolder(
                            binding = CheckBoxRowBinding(view as ConstraintLayout, groupCheckBox, dateTV),
                            onSelectGroup = onGroupSelect,
                            onClearGroup = onGroupClear,
                        )
                    }
                }
                // Reached only when a lookup returned null; the header binding needs both views.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            VIEW_TYPE_PHOTO -> PhotoViewHolder(
                binding = EmployeeItemBinding3.inflate(inflater, parent),
                onPhotoClicked = onClick,
                onPhotoToggle = onToggle,
            )

            else -> {
                // Timber.tag applies to the next log call only, so it must come directly before
                // Timber.e.
                Timber.tag("PhotoAdapter")
                Timber.e("Invalid view type: %s", viewType)
                PhotoViewHolder(
                    binding = EmployeeItemBinding3.inflate(inflater, parent),
                    onPhotoClicked = onClick,
                    onPhotoToggle = onToggle,
                )
            }
        }
    }

    /**
     * With no payloads this falls back to the full bind; otherwise only PAYLOAD_SELECTION payloads
     * act and any others are ignored.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Each matching payload repeats the same rebind, so duplicates in one update redo the
            // same steps.
            payloads.forEach {
                if (it == "PAYLOAD_SELECTION") {
                    val item = getItem(position)
                    if (holder is PhotoGroupViewHolder) {
                        val headerItem = item as PhotoAdapterWrapper.PhotoHeaderItem
                        val binding = holder.binding
                        binding.checkBox.setOnCheckedChangeListener(null)
                        binding.checkBox.visibility = if (selectionEnabled) View.VISIBLE else View.GONE
                        binding.checkBox.isChecked = headerItem.isChecked
                        binding.checkBox.setOnCheckedChangeListener(PhotoHeaderCheckedListener(holder, headerItem))
                    } else if (holder is PhotoViewHolder) {
                        // Skips image and avatar loading and only calls bind with the current
                        // selectionEnabled.
                        holder.bind(item as PhotoAdapterWrapper.PhotoListItem, selectionEnabled)
                    }
                }
            }
        }
    }
}
