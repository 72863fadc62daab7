/*
 * Feeds a RecyclerView with crew items. ListAdapter holds the list and diffs it through
 * CrewDiffCallback. Each row is one inflated layout whose child views are looked up by id and
 * wrapped in a TaskRowBinding inside a CrewViewHolder, and binding is left to that holder's
 * bindCrew. The three constructor callbacks go unchanged to every holder created. The adapter also
 * keeps the RecyclerView it is attached to, set on attach and cleared on detach, so the field is
 * null whenever the adapter is not attached.
 */
package app.employees

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TaskRowBinding
import app.employee.list.CrewViewHolder
import androidx.viewbinding.ViewBindings
import com.solrolio.entity.employee.SelectEmployeeItem
import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarGroup
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import obnovex.CrewDiffCallback

/**
 * The adapter never calls these callbacks itself; it only hands them to each CrewViewHolder as
 * onItemExpandClick, onItemSelectClick and onEmployeeClick.
 */
class CrewAdapter(
    val onToggleExpanded: (Int, SelectEmployeeItem.Crew) -> Unit,
    val onToggleSelect: (Int, SelectEmployeeItem.Crew) -> Unit,
    val onToggleEmployee: (Int, SelectEmployeeItem.Crew, SelectEmployeeItem.Employee) -> Unit
) : ListAdapter<SelectEmployeeItem.Crew, RecyclerView.ViewHolder>(CrewDiffCallback()) {

    /**
     * Null before the first attach and after detach, so any reader has to handle the null case.
     */
    var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        super.onAttachedToRecyclerView(rv)
        recyclerView = rv
    }

    override fun onDetachedFromRecyclerView(rv: RecyclerView) {
        super.onDetachedFromRecyclerView(rv)
        // Dropping the reference stops the adapter from holding on to a RecyclerView it no longer
        // belongs to.
        recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(2131558713, parent, false)
        // Id of the child view being looked up, reported if it is missing
        var missingId = 2131362221
        // Each lookup runs only after the previous one succeeded, and missingId is moved forward
        // just before it, so if a view is absent the message names exactly the first one missing.
        val expandIcon = ViewBindings.findChildViewById<View>(view, 2131362221) as ImageView?
        if (expandIcon != null) {
            missingId = 2131362375
            val selectBox = ViewBindings.findChildViewById<View>(view, 2131362375) as MaterialCheckBox?
            if (selectBox != null) {
                missingId = 2131362580
                val employeesList = ViewBindings.findChildViewById<View>(view, 2131362580) as RecyclerView?
                if (employeesList != null) {
                    missingId = 2131362583
                    val crewName = ViewBindings.findChildViewById<View>(view, 2131362583) as MaterialTextView?
                    if (crewName != null) {
                        missingId = 2131362695
                        val divider: View? = ViewBindings.findChildViewById<View>(view, 2131362695)
                        if (divider != null) {
                            missingId = 2131362787
                            val avatarGroup = ViewBindings.findChildViewById<View>(view, 2131362787) as EmployeeAvatarGroup?
                            if (avatarGroup != null) {
                                missingId = 2131362903
                                val clickArea: View? = ViewBindings.findChildViewById<View>(view, 2131362903)
                                if (clickArea != null) {
                                    missingId = 2131363825
                                    val bottomDivider: View? = ViewBindings.findChildViewById<View>(view, 2131363825)
                                    if (bottomDivider != null) {
                                        // The root is cast to MaterialCardView, so a layout with
                                        // another root type fails here with ClassCastException
                                        // instead of the missing-view message.
                                        val binding = TaskRowBinding(
                                            view as MaterialCardView,
                                            expandIcon,
                                            selectBox,
                                            employeesList,
                                            crewName,
                                            divider,
                                            avatarGroup,
                                            clickArea,
                                            bottomDivider
                                        )
                                        return CrewViewHolder(
                                            binding = binding,
                                            onItemExpandClick = onToggleExpanded,
                                            onItemSelectClick = onToggleSelect,
                                            onEmployeeClick = onToggleEmployee
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the eight lookups returned null; getResourceName turns that id
        // into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The unchecked cast holds because onCreateViewHolder returns nothing but CrewViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CrewViewHolder).bindCrew(getItem(position), true)
    }
}
