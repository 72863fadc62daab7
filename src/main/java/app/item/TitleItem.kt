/*
 * Shows a text title as a header row in a FlexibleAdapter list. The item binds the inflated view
 * through the text-row binding, wraps it in a header holder, and writes the title into its text
 * view on bind. Equality and hash depend only on the title string, so two items with the same text
 * compare equal.
 */
package app.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrolio.R
import app.binding.TextRowBinding
import app.task.holder.HeaderViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import items.DefaultViewTypeItem

class TitleItem(val title: String) : DefaultViewTypeItem<RecyclerView.ViewHolder>() {

    override fun getLayoutId(): Int = R.layout.text_row

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): RecyclerView.ViewHolder {
        // The inflated view is reused through its binding, so the layout must contain the views
        // that binding expects.
        return HeaderViewHolder(TextRowBinding.bind(view), adapter)
    }

    /**
     * A null holder skips binding, while a non-null holder of another type makes the cast throw a
     * ClassCastException.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: RecyclerView.ViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        (holder as HeaderViewHolder?)?.let { it.binding.textView.text = title }
    }

    /**
     * The exact class must match, so a subclass instance never equals a TitleItem.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TitleItem
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }
}
