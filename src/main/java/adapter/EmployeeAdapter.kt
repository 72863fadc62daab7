/*
 * Shows a list of User rows in a RecyclerView. Lists given to submitList are diffed by UserDiff,
 * each row is inflated from item_select_employee_check and filled with the user's name and check
 * state, and a row tap goes back to the caller as the user's id. The check box only mirrors
 * isSelected and this adapter never changes it, so the caller must submit an updated list to
 * change a box.
 */
package adapter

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
 * Employees with a check box each; a tap on a row hands the employee's id to [onEmployeeClick].
 */
class EmployeeAdapter(private val onEmployeeClick: (String) -> Unit) :
    ListAdapter<User, EmployeeAdapter.ViewHolder>(UserDiff) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.employeeName)!!
        val checkBox: CheckBox = view.findViewById(R.id.employeeCheckBoxSelect)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_employee_check, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = getItem(position)
        holder.name.text = user.name
        holder.checkBox.isChecked = user.isSelected
        // The listener is replaced on every bind, so a recycled row reports the id of the user it
        // shows now.
        holder.itemView.setOnClickListener { onEmployeeClick(user.id) }
    }

    private object UserDiff : DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User) = oldItem.id == newItem.id
        /**
         * User's equals decides whether a row is rebound; an item with the same id but different
         * contents is rebound in place, not removed and inserted.
         */
        override fun areContentsTheSame(oldItem: User, newItem: User) = oldItem == newItem
    }
}
