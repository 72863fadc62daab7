/*
 * DiffUtil callback that compares employee list items by equals, both for identity and for
 * contents.
 */
package app.selectemployee

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.recyclerView.selectEmployee.SelectEmployeeItem

internal class SelectEmployeeDiffCallback : DiffUtil.ItemCallback<SelectEmployeeItem>() {
    /**
     * Because identity uses full equality, an edited item is reported as a removal plus an
     * insertion, never as a content change.
     */
    override fun areItemsTheSame(oldItem: SelectEmployeeItem, newItem: SelectEmployeeItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: SelectEmployeeItem, newItem: SelectEmployeeItem): Boolean {
        return oldItem == newItem
    }
}
