/*
 * A FlexibleAdapter list row that shows a date text beside a total time text. createViewHolder
 * finds the row layout's two labels and wraps them in a TwoLabelBinding inside a
 * PlainPunchViewHolder. bindViewHolder then writes the two strings into that binding.
 */
package app.ui.summary

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoLabelBinding
import com.solrolio.R
import com.google.android.material.textview.MaterialTextView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import items.DefaultViewTypeItem
import app.punch.adapter2.PlainPunchViewHolder
import androidx.viewbinding.ViewBindings

class DateTotalTimeItem(
    val dateText: String,
    val totalTime: String
) : DefaultViewTypeItem<RecyclerView.ViewHolder>() {

    /**
     * Two items are equal only when both the date and total strings match. hashCode uses the same
     * two fields, so equal items hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateTotalTimeItem) return false

        if (dateText != other.dateText) return false
        if (totalTime != other.totalTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dateText.hashCode()
        // Combines the two string hashes with the usual multiplier of 31, so swapping the date and
        // total values gives a different hash.
        result = 31 * result + totalTime.hashCode()
        return result
    }

    /**
     * createViewHolder expects this layout to have a LinearLayoutCompat root with firstLabel and
     * secondLabel children.
     */
    override fun getLayoutRes(): Int {
        return R.layout.default_empty_list_item
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): RecyclerView.ViewHolder {
        // Binds the row by hand; the id of the first missing child view ends up in the error
        var missingId = R.id.firstLabel
        val firstLabel = ViewBindings.findChildViewById(view, R.id.firstLabel) as MaterialTextView?
        if (firstLabel != null) {
            missingId = R.id.secondLabel
            val secondLabel = ViewBindings.findChildViewById(view, R.id.secondLabel) as MaterialTextView?
            if (secondLabel != null) {
                val root = view as LinearLayoutCompat
                // The same root view becomes the binding's root, and the adapter is handed to the
                // holder.
                return PlainPunchViewHolder(TwoLabelBinding(root, firstLabel, secondLabel), adapter)
            }
        }
        // Reached when either label is missing. missingId names the first lookup that failed, so a
        // missing secondLabel reports the secondLabel resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: RecyclerView.ViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        (holder as PlainPunchViewHolder?)?.binding?.run {
            // A null holder skips this block through the safe call. Otherwise the date goes into
            // tvLabel1 and the total into tvLabel2.
            tvLabel1.text = dateText
            tvLabel2.text = totalTime
        }
    }

}
