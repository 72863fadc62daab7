package zc

import com.solrolio.entity.location.Location
import com.solrolio.entity.project.Project
import com.solrolio.enums.NavigateTo

/** The arguments of the project editor's last step: the project being edited (null when created), its place, where to go after. */
data class CompleteAddEditProjectFragmentArgs(
    val projectToEdit: Project?,
    val location: Location?,
    val navigateTo: NavigateTo
)
