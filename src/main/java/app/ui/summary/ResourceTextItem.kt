package app.ui.summary

import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.binding.LabelBinding
import app.project.ui.ProjectListViewHolder
import com.solrolio.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import items.DefaultViewTypeItem

/**
 * A list item for a Flexible Adapter list that displays a text from a string resource.
 *
 * @param textResId The resource ID of the label or category name.
 */
class ResourceTextItem(
    @StringRes private val textResId: Int
) : DefaultViewTypeItem<RecyclerView.ViewHolder>() {

    /**
     * Returns the layout resource ID used to render this item.
     */
    override fun getLayoutId(): Int = R.layout.item_div

    /**
     * Checks equality based on `textResId`.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so subclasses never compare equal.
        if (javaClass != other?.javaClass) return false

        other as ResourceTextItem

        // Two items with the same string resource are equal, so the adapter treats them as one
        // row.
        return textResId == other.textResId
    }

    /**
     * Generates hash code based on `textResId`.
     */
    override fun hashCode(): Int {
        // An Int's hash is its own value, which keeps hashCode consistent with equals on
        // textResId.
        return textResId.hashCode()
    }

    /**
     * Creates the view holder using generated view binding.
     *
     * @param view The root view for the item layout.
     * @param adapter The [FlexibleAdapter] instance managing the list.
     * @return A [ProjectListViewHolder] instance.
     */
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder =
        ProjectListViewHolder(LabelBinding.bind(view), adapter)

    /**
     * Binds data to the view holder, setting the label text.
     *
     * @param adapter The FlexibleAdapter managing this item.
     * @param holder The ViewHolder that will display the content.
     * @param position The position of this item in the adapter.
     * @param payloads Partial updates.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: RecyclerView.ViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // A null holder ends the bind; any other holder type throws ClassCastException.
        val viewHolder = holder as ProjectListViewHolder? ?: return

        // Bind the localized label string to the TextView
        viewHolder.binding.labelText.setText(textResId)
    }
}
