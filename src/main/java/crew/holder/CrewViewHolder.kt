/*
 * Holds a crew list row's binding, with its root as the item view, and the eight callbacks that
 * row actions use; it contains no logic, and the lambda classes in this package forward to these
 * fields.
 */
package crew.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.CrewListItemPairBinding
import com.solrolio.entity.crew.Crew
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User

class CrewViewHolder(
    @JvmField val binding: CrewListItemPairBinding,
    @JvmField val onEditCrewClicked: (Crew) -> Unit,
    @JvmField val onDeleteCrewClicked: (Crew) -> Unit,
    @JvmField val onExpandCrewClicked: (Crew) -> Unit,
    @JvmField val onEmployeeRemoved: (User) -> Unit,
    @JvmField val onEmployeeClicked: (User) -> Unit,
    @JvmField val onOpenMapClicked: (Punch) -> Unit,
    @JvmField val onEmployeeCallClicked: (String) -> Unit,
    @JvmField val onEmployeeTextClicked: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root)
