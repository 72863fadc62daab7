/*
 * Looks up a project's index by id on the Default dispatcher, then on the main thread scrolls to
 * it and selects it.
 */
package app.clockin5

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectProjectLambda(private val viewModel: ClockInMainViewModel) : Function1<String, Unit> {
        override fun invoke(projectId: String) {
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                val index = viewModel.findProjectIndex(projectId)
                withContext(Dispatchers.Main) {
                    // An unknown id gives a null index, so neither the scroll event nor the
                    // selection happens.
                    index?.let {
                        viewModel.scrollToProjectEvents.postValue(it)
                        viewModel.selectProject(index)
                    }
                }
            }
        }
    }
