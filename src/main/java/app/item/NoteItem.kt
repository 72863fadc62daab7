/*
 * Adapts one note into a list row for a FlexibleAdapter. The item names its layout, builds a
 * swipeable holder around a new note view, and binds the note into that holder's binding. Equality
 * and hash depend only on the note, so any comparison treats two items with equal notes as equal.
 */
package app.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.notes.NoteView
import app.task.holder.SwipeViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import items.ListItem
import com.solrolio.R

class NoteItem(val note: com.solrolio.entity.note.Note) : ListItem<RecyclerView.ViewHolder>() {

    override fun getLayoutId(): Int = R.layout.table_note

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): RecyclerView.ViewHolder {
        val context = view.context
        // The passed-in view is used only for its context, and the holder wraps a freshly built
        // NoteView.
        return SwipeViewHolder(NoteView(context), adapter)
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
        (holder as SwipeViewHolder?)?.let { it.binding.setNote(note) }
    }

    /**
     * The exact class must match, so a subclass instance never equals a NoteItem.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as NoteItem
        if (note != other.note) return false

        return true
    }

    override fun hashCode(): Int {
        return note.hashCode()
    }

}
