package app.notes.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import items.DefaultViewTypeItem
import items.FlexibleProjectItem
import items.ListItem
import app.notes.NoteView
import app.task.holder.SwipeViewHolder
import com.solrolio.entity.note.Note
import eu.davidea.flexibleadapter.FlexibleAdapter

/**
 * The notes screens' name for the adapter, over every kind of note-list row.
 */
typealias NoteAdapter = NoteFlexibleAdapter<FlexibleProjectItem<*>>

/**
 * Adapter for note items.
 *
 * @param pinClick Called on a note's pin click.
 * @param editClick Called on a note's edit click.
 * @param deleteClick Called on a note's delete click.
 * @param itemClick Called on a note's item click.
 */
class NoteFlexibleAdapter<T : FlexibleProjectItem<*>>(
    val pinClick: (Note) -> Unit,
    val editClick: (Note) -> Unit,
    val deleteClick: (Note) -> Unit,
    val itemClick: (Note) -> Unit

) : FlexibleAdapter<T>(null) { // No initial data set

    /**
     * Creates and returns a ViewHolder for the item view type.
     *
     * @param parent ViewGroup that will contain item view.
     * @param viewType Item view type.
     * @return ViewHolder for the item view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Maps the view type back to its registered item, through reflection.
        val item = getViewTypeInstance(viewType)
        // DefaultViewTypeItem is checked first, so an item matching both types gets the default
        // holder.
        when (item) {
            is DefaultViewTypeItem<*> -> {
                return super.onCreateViewHolder(parent, viewType)
            }
            is ListItem<*> -> {
                // Create NoteView and set click listeners.
                val view = NoteView(parent.context).apply {
                    // Every NoteView created shares the adapter's four lambdas, so they must not
                    // keep per-note state.
                    this.pinClick = this@NoteFlexibleAdapter.pinClick
                    this.editClick = this@NoteFlexibleAdapter.editClick
                    this.deleteClick = this@NoteFlexibleAdapter.deleteClick
                    this.itemClick = this@NoteFlexibleAdapter.itemClick
                }
                // The holder also receives the adapter, not only the view.
                return SwipeViewHolder(view, this)
            }
        }
        // Any other item type falls back to FlexibleAdapter's own holder creation.
        return super.onCreateViewHolder(parent, viewType)
    }

    // Calls FlexibleAdapter's private getViewTypeInstance through reflection.
    private fun getViewTypeInstance(viewType: Int): T {
        val declaredMethod =
            FlexibleAdapter::class.java.declaredMethods.firstOrNull() { it.name == "getViewTypeInstance" }
        declaredMethod?.isAccessible = true
        return declaredMethod?.invoke(this, viewType) as T
    }
}
