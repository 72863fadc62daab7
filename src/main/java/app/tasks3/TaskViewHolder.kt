/*
 * Holder for a checkable task card, rooted at the binding's cardView, with callbacks for check
 * changes and edit clicks.
 */
package app.tasks3

import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckableCardBinding
import com.solrolio.entity.task.Task

class TaskViewHolder(
    val binding: CheckableCardBinding,
    val onTaskCheckChanged: (Task) -> Unit,
    val onTaskEditClicked: (Task) -> Unit
) : RecyclerView.ViewHolder(binding.cardView){

}
