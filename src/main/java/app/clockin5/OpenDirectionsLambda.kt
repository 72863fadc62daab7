/*
 * Opens directions to the currently selected project through the view model; nothing happens when
 * no project is selected.
 */
package app.clockin5

/**
         * Opens directions app with the selected point.
         */
        class OpenDirectionsLambda(private val viewModel: ClockInMainViewModel) : Function0<Unit> {
            override fun invoke() {
                val shotProject = viewModel.getSelectedProject()
                if (shotProject != null) {
                    viewModel.openDirections(shotProject)
                }
            }
        }
