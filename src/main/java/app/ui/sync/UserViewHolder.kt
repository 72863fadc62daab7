/*
 * Row holder for a checkable user card; UserCheckListener calls its onUserClicked whenever the
 * checkbox changes.
 */
package app.ui.sync

import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckCardBinding
import com.solrolio.view.fragment.syncProjects.QuickBooksUserClick

class UserViewHolder(
        val binding: CheckCardBinding,
        val onUserClicked: QuickBooksUserClick
) : RecyclerView.ViewHolder(binding.root)
