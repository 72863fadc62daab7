/*
 * Holds the binding for a label row in the employee list.
 */
package app.employee.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.EmployeeRowBinding3

class LabelViewHolder(
    val binding: EmployeeRowBinding3
) : RecyclerView.ViewHolder(binding.root)
