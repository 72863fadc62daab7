/*
 * Plain holder that exposes a text pair row binding for an adapter to fill.
 */
package app.employee.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextPairBinding2

class EmployeeRowViewHolder(val binding: TextPairBinding2) : RecyclerView.ViewHolder(binding.root)
