package app.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckCardBinding
import app.ui.setOnSingleClick
import app.ui.sync.UserCardClick
import app.ui.sync.UserCheckListener
import app.ui.sync.UserViewHolder
import com.solrolio.entity.user.QuickBooksUser
import com.solrolio.view.fragment.syncProjects.QuickBooksUserClick
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import mimeren.UserDiffCallback
import util.ViewInflater
import androidx.viewbinding.ViewBindings

/**
 * Adapter class for managing the display of users in a RecyclerView.
 * This adapter extends `ListAdapter` using `QuickBooksUser` items and handles view binding and interactions.
 */
class UserListAdapter(private val onUserClicked: QuickBooksUserClick) : ListAdapter<QuickBooksUser, RecyclerView.ViewHolder>(
    UserDiffCallback()
) {

    /**
     * Binds data to the views in the view holder.
     *
     * @param holder The view holder where the data will be displayed.
     * @param position The position of the item in the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns UserViewHolder.
        val viewHolder = holder as UserViewHolder
        val item = getItem(position)
        val checkBox = viewHolder.binding.checkBox

        // Bind user data to the view
        viewHolder.binding.textView.text = item.name

        // Handle card view click events
        viewHolder.binding.root.setOnSingleClick(UserCardClick(viewHolder.binding))

        // Detach the old listener first so that restoring a recycled row's checked state does not
        // fire the listener bound to the previous item.
        checkBox.setOnCheckedChangeListener(null)

        // The checked state comes from the item rather than the view, so a recycled row never
        // keeps another user's tick.
        checkBox.isChecked = item.isSelected

        // The listener is rebuilt on every bind so that it refers to the current item rather than
        // the one the holder showed before.
        checkBox.setOnCheckedChangeListener(UserCheckListener(viewHolder,item))
    }

    /**
     * Inflates the layout for each item and returns a view holder to manage it.
     *
     * @param parent The parent view group.
     * @param viewType The type of view.
     * @return The view holder for the item.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The binding is built by hand. Each child view is looked up in turn, and the first one
        // that is missing stops creation.
        val view: View = ViewInflater.inflate(parent, 2131558717, parent, false)
        val cardView = view as MaterialCardView
        // Id of the child view being looked up, reported if it is missing
        var missingId = 2131362489
        // The image view is only checked for presence and is not kept in the binding.
        if ((ViewBindings.findChildViewById(view, 2131362489) as AppCompatImageView?) != null) {
            missingId = 2131363824
            val checkBox = ViewBindings.findChildViewById(view, 2131363824) as CheckBox?
            if (checkBox != null) {
                missingId = 2131364168
                val textView = ViewBindings.findChildViewById(view, 2131364168) as MaterialTextView?
                if (textView != null) {
                    val binding = CheckCardBinding(cardView, checkBox, textView)
                    return UserViewHolder(binding,onUserClicked)
                }
            }
        }
        // Reports the first missing child. For example, if the image view is found but the check
        // box is not, the check box id is named.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
