/*
 * Lists User rows with name, role name and a check box for a multi-pick screen. Lists are diffed
 * by id and equality, and a row tap toggles isSelected on the User object the list holds, so the
 * caller reads the picks back from the items it submitted. onSelectionChanged carries no data, so
 * its listener must recount from those items.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solrolio.R
import com.solrolio.entity.user.User

/**
 * The employees of a pick list, each with a check box; a tap on a row flips the user's
 * isSelected and calls [onSelectionChanged].
 */
class EmployeeSelectAdapter(private val onSelectionChanged: () -> Unit) :
    ListAdapter<User, EmployeeSelectAdapter.Row>(object : DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: User, newItem: User) = oldItem == newItem
    }) {

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.employeeName)!!
        val role: TextView = view.findViewById(R.id.employeeRole)!!
        val check: CheckBox = view.findViewById(R.id.employeeCheckBoxSelect)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_select_employee_check, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val user = getItem(position)
        holder.name.text = user.name
        holder.role.text = user.role.name
        holder.check.isChecked = user.isSelected
        // A new listener per bind ties the row to the user it shows now, so a recycled row toggles
        // the right user.
        holder.itemView.setOnClickListener {
            // The User is changed in place and the box is set directly, without notifying the
            // adapter; the row stays consistent because both read the same field.
            user.isSelected = !user.isSelected
            holder.check.isChecked = user.isSelected
            onSelectionChanged()
        }
    }
}
