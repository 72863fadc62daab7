/*
 * Plain holder that exposes an employee row binding for an adapter to fill.
 */
package app.employee.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.EmployeeRowBinding3

class SummaryViewHolder(val binding: EmployeeRowBinding3) : RecyclerView.ViewHolder(binding.root)
