package app.ui.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CircularProgressBinding
import app.punch.adapter2.AnimatedPunchViewHolder
import com.solrolio.R
import com.solrolio.enums.PaginationState
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.Payload
import eu.davidea.flexibleadapter.items.IFlexible
import items.ListItem

/**
 * A progress item for pagination in a Flexible Adapter.
 * Handles the loading indicator display state based on the pagination state.
 */
class PaginationProgressItem : ListItem<RecyclerView.ViewHolder>() {

    /** Current pagination state of the list. */
    var paginationState: PaginationState = PaginationState.MORE_TO_LOAD

    /**
     * Returns the layout resource ID for this progress item.
     */
    override fun getLayoutId(): Int = R.layout.item_progress

    /**
     * Determines equality for this item: equal only if it's the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaginationProgressItem) return false
        // Equality is by identity only. The class-based hashCode gives every instance the same
        // hash, which stays consistent with identity equality.
        return this === other
    }

    /**
     * Returns a consistent hash code for identity comparison.
     */
    override fun hashCode(): Int  = javaClass.hashCode()

    /**
     * Creates the view holder using the provided view using generated bindings.
     */
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder =
        AnimatedPunchViewHolder(CircularProgressBinding.bind(view), adapter)

    /**
     * Binds the view holder based on the current pagination state.
     * Controls visibility of the progress indicator.
     *
     * @param adapter The Flexible adapter instance.
     * @param holder The view holder to bind.
     * @param position The position in the adapter.
     * @param payloads Optional update payloads.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // Cast to the expected ViewHolder type and get the progress binding
        val myHolder = holder as AnimatedPunchViewHolder
        // The spinner starts hidden on every bind, so only the final else branch makes it visible.
        myHolder.binding.indicator.visibility = View.GONE

        // If endless scroll is disabled, force state to DISABLE_ENDLESS
        if (!adapter.isEndlessScrollEnabled) {
            // With endless scroll off, the state becomes DISABLE_ENDLESS whatever the payloads
            // hold, which keeps the spinner hidden.
            paginationState = PaginationState.DISABLE_ENDLESS
        } else {
            // If NO_MORE_LOAD is passed in payload, update state accordingly
            if (payloads!!.contains(Payload.NO_MORE_LOAD))
                // A NO_MORE_LOAD payload is honoured only while endless scroll is on.
                paginationState = PaginationState.NO_MORE_LOAD
        }

        // Adjust visibility based on pagination state
        when (paginationState) {
            // These states hide the spinner for this bind only. Setting MORE_TO_LOAD means the
            // next bind shows it again unless a new state is set first.
            PaginationState.NO_MORE_LOAD,       // Reset the state for the next load
            PaginationState.ON_CANCEL,
            PaginationState.ON_ERROR -> {
                paginationState = PaginationState.MORE_TO_LOAD
            }

            PaginationState.DISABLE_ENDLESS -> {
                // Do nothing; keep progress hidden
            }

            else -> {
                // Show loading indicator in all other states
                myHolder.binding.indicator.visibility = View.VISIBLE
            }
        }
    }
}
