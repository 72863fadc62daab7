/*
 * Employee row holder that carries selectable and removable flags and the callbacks for click,
 * remove, opening a punch's map, call and text. These callbacks take a user, a punch or a string.
 */
package app.employee.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.EmployeeItemBinding
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User

class EmployeeViewHolder(
    val selectable: Boolean,
    val removable: Boolean,
    val binding: EmployeeItemBinding,
    val onEmployeeClicked: (User) -> Unit,
    val onEmployeeRemoved: (User) -> Unit,
    val onOpenMapClicked: (Punch) -> Unit,
    val onEmployeeCallClicked: (String) -> Unit,
    val onEmployeeTextClicked: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root)
