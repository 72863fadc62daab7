package app.clockin5

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
     * Handles the permission result: when granted, shows loading and starts loading once online.
     */
    class OnPermissionResultLambda(private val viewModel: ClockInMainViewModel) : Function1<Boolean, Unit> {
        override fun invoke(granted: Boolean) {
            // A denied permission is ignored; nothing is shown or loaded.
            if (granted) {
                viewModel.runWhenOnline {
                    viewModel.showLoading()

                    // Launched in the view model scope, so it is cancelled when the view model is
                    // cleared.
                    viewModel.viewModelScope.launch {
                        PermissionGrantedLambda(viewModel)()
                    }
                }
            }
        }
    }
