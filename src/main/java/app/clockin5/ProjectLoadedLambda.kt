/*
 * Takes a project passed back in the saved-state bundle and either loads it as the only project
 * and then clocks in at it, or keeps it as the current selection.
 */
package app.clockin5

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.solrolio.entity.clockIn.ProjectSelection
import com.solrolio.entity.project.Project
import com.solrolio.enums.onclock.KeepCurrentProjectReason
import com.solrolio.enums.onclock.KeepCurrentUiStateReason

/**
     * Reads the project from the bundle; clocks in with it when requested, otherwise keeps it selected.
     */
    class ProjectLoadedLambda(private val savedState: Bundle, private val viewModel: ClockInMainViewModel) :
        Function1<Boolean, Unit> {
        override fun invoke(granted: Boolean) {
            // From API 33 the typed getParcelable is used; older versions read a Parcelable and
            // cast it, so a non-Project value yields null.
            val project = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedState.getParcelable("key.project", Project::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedState.getParcelable<Parcelable>("key.project") as? Project
            }
            if (granted && project != null) {
                val projects = listOf(project)
                // The clock-in runs only after the one-project list has been applied, so it
                // happens with that project selected.
                val createPunchAfter = ClockInFunctionReference(viewModel)
                viewModel.collectLocation { location ->
                    OnProjectsLoadedLambda(viewModel, projects, createPunchAfter)(location)
                }
            } else {
                if (project != null) {
                    // A non-null keepProjectReason lets the next OnProjectsLoadedLambda run keep
                    // this project instead of falling back to the first one.
                    viewModel.keepProjectReason = KeepCurrentProjectReason.PROJECT_CREATION
                    viewModel.projectSelectionLiveData.value =
                        ProjectSelection(project, true)
                } else {
                    viewModel.keepUiStateReason = KeepCurrentUiStateReason.PROJECT_HAS_NOT_BEEN_CREATED
                }
            }
        }
    }
