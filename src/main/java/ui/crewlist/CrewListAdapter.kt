/*
 * Shows Crew items in a RecyclerView and uses CrewDiffCallback to work out list changes. The eight
 * click and removal handlers given to the constructor are passed unchanged to every CrewViewHolder
 * when it is created. Binding therefore only has to supply the crew at a position.
 */
package ui.crewlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.CrewListItemPairBinding
import app.ui.crew.CrewDiffCallback
import com.solrolio.entity.crew.Crew
import crew.holder.CrewViewHolder

class CrewListAdapter(
    private val onEditCrewClicked: ReasonSelectionListener,
    private val onDeleteCrewClicked: OtherTextHandler,
    private val onExpandCrewClicked: BackClickHandler,
    private val onEmployeeRemoved: NextClickHandler,
    private val onEmployeeClicked: ListObserver,
    private val onOpenMapClicked: OtherVisibilityObserver,
    private val onEmployeeCallClicked: OtherTextBinder,
    private val onEmployeeTextClicked: TextObserver,
) : ListAdapter<Crew, CrewViewHolder>(CrewDiffCallback()) {

    /**
     * Reads from currentList, the list most recently submitted to the adapter.
     */
    override fun onBindViewHolder(holder: CrewViewHolder, position: Int) {
        holder.bindData(
            crew = currentList[position]
        )
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the row view to the parent
     * itself. The holder keeps the handlers for every later rebind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrewViewHolder {
        return CrewViewHolder(
            binding = CrewListItemPairBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            onEditCrewClicked = onEditCrewClicked,
            onDeleteCrewClicked = onDeleteCrewClicked,
            onExpandCrewClicked = onExpandCrewClicked,
            onEmployeeRemoved = onEmployeeRemoved,
            onEmployeeClicked = onEmployeeClicked,
            onOpenMapClicked = onOpenMapClicked,
            onEmployeeCallClicked = onEmployeeCallClicked,
            onEmployeeTextClicked = onEmployeeTextClicked,
        )
    }
}
