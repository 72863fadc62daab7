package navigation

import app.di.AddEditProjectAction
import com.solrolio.entity.project.Project
import com.solrolio.enums.NavigateTo

/** Back to the editor's map step with the project being edited and where to go after it. */
fun EditLocationEvent(project: Project, navigateTo: NavigateTo) =
    AddEditProjectAction(project, navigateTo = navigateTo)
