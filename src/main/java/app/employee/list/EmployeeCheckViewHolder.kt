/*
 * Row holder that keeps an employee card binding and the callback that receives a user whose
 * checked state changed.
 */
package app.employee.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.EmployeeCardBinding2
import com.solrolio.entity.user.User

class EmployeeCheckViewHolder(
    val binding: EmployeeCardBinding2,
    val onCheckedChange: (User) -> Unit
) : RecyclerView.ViewHolder(binding.root)
