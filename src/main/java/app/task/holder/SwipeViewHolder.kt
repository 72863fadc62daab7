/*
 * Wraps a NoteView as a non-sticky FlexibleAdapter view holder that also acts as a SwipeLayout
 * listener.
 */
package app.task.holder

import app.notes.NoteView
import com.solrolio.view.customView.swipeRecycler.SwipeLayout
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class SwipeViewHolder(
    val binding: NoteView,
    adapter: FlexibleAdapter<*>
) : FlexibleViewHolder(binding, adapter, false), SwipeLayout.Listener
