/*
 * Shows profile menu items in a RecyclerView, choosing a row layout for each menu type and
 * reporting taps through the constructor callback. ListAdapter diffs submitted lists with
 * ProfileMenuItemDiffCallback. Each item's type ordinal serves as its view type.
 * onCreateViewHolder maps that ordinal back to a holder and binding, and onBindViewHolder then
 * fills the holder according to its class.
 */
package profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintRootBinding
import app.binding.ContentRowBinding
import app.binding.FrameTextBinding
import app.binding.ToolbarIconsBinding
import app.profile.menu.ProfileMenuItemDiffCallback
import app.settings.adapter.MenuItemClickWrapper
import app.settings.adapter.PlaceholderViewHolder
import app.settings.adapter.ProfileSwitchViewHolder
import app.settings.adapter.SelectableViewHolder
import app.settings.adapter.VersionViewHolder
import app.ui.setOnSingleClick
import app.ui.setTintColor
import com.solrolio.entity.profile.ProfileMenuItem
import com.solrolio.enums.profile.ProfileMenuType

class ProfileMenuAdapter(
    private val clickItem: (ProfileMenuType) -> Unit,
) : ListAdapter<ProfileMenuItem, RecyclerView.ViewHolder>(
    ProfileMenuItemDiffCallback()
) {

    /**
     * Created from the first parent's context and reused for every later holder.
     */
    private lateinit var inflater: LayoutInflater

    // View types are the ordinals of ProfileMenuType.
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

    /**
     * Branches on the holder's class, not the item type; PlaceholderViewHolder rows match no
     * branch and stay as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is SelectableViewHolder) {
            holder.binding.titleText.setText(item.title)
        } else if (holder is ProfileSwitchViewHolder) {
            val clickAction: (ProfileMenuType) -> Unit = { clickItem(it) }
            val binding = holder.binding
            // When the icon is null, the image view keeps whatever image it already shows.
            item.icon?.let { binding.firstIcon.setImageResource(it) }
            binding.labelText.setText(item.title)
            // The type supplies a color resource id, which is resolved here against the row's
            // context.
            binding.labelText.setTextColor(ContextCompat.getColor(binding.root.context, item.type.textColor))
            binding.firstIcon.setTintColor(item.type.iconTint)
            // The arrow shows only when the type sets arrowDisplay, and the third icon shows only
            // for items flagged isError.
            binding.secondIcon.visibility = if (item.type.arrowDisplay) View.VISIBLE else View.GONE
            binding.thirdIcon.visibility = if (item.isError) View.VISIBLE else View.GONE
            // Set on every bind so that a recycled row reports the item it currently shows.
            binding.root.setOnSingleClick(MenuItemClickWrapper(clickAction, item))
        } else if (holder is VersionViewHolder) {
            holder.bindVersion()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (!::inflater.isInitialized) {
            inflater = LayoutInflater.from(parent.context)
        }
        // Indexing values() reverses getItemViewType. Because this when is an expression, it must
        // cover every constant, so a new ProfileMenuType fails to compile until it is mapped here.
        return when (ProfileMenuType.values()[viewType]) {
            ProfileMenuType.HEADER -> {
                SelectableViewHolder(
                    FrameTextBinding.inflate(inflater, parent, false)
                )
            }

            ProfileMenuType.APP_INFO -> {
                VersionViewHolder(
                    ContentRowBinding.inflate(inflater, parent, false)
                )
            }

            ProfileMenuType.DARK_MODE -> {
                PlaceholderViewHolder(
                    ConstraintRootBinding.inflate(inflater, parent, false).root
                )
            }

            ProfileMenuType.COMPANY_INFO,
            ProfileMenuType.PERSONAL_INFO,
            ProfileMenuType.COMPANY_CLOCK_IN_SETTINGS,
            ProfileMenuType.CLOCK_IN_SETTINGS,
            ProfileMenuType.CONNECTED_SOFTWARE,
            ProfileMenuType.CUSTOMER_SUPPORT,
            ProfileMenuType.MANAGE_SUBSCRIPTION,
            ProfileMenuType.HELP,
            ProfileMenuType.BOOK_DEMO,
            ProfileMenuType.DELETE_COMPANY,
            ProfileMenuType.DELETE_ACCOUNT,
            ProfileMenuType.LOGOUT,
            ProfileMenuType.WORK_SCHEDULE,
            ProfileMenuType.PERMISSIONS,
            ProfileMenuType.LANGUAGES,
            ProfileMenuType.PROJECT_SETTINGS -> {
                ProfileSwitchViewHolder(
                    ToolbarIconsBinding.inflate(inflater, parent, false)
                )
            }
        }
    }
}
