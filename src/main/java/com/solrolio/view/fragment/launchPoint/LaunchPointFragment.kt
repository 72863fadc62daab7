/*
 * Forwards each launch point value the fragment's ViewModel publishes to the activity-level
 * ViewModel, so the activity side receives it as an event.
 */
package com.solrolio.view.fragment.launchPoint

import androidx.fragment.app.viewModels
import com.solrolio.databinding.FragmentLaunchPointBinding
import dagger.hilt.android.AndroidEntryPoint
import com.solrolio.viewModel.launchPoint.LaunchPointViewModel

@AndroidEntryPoint
class LaunchPointFragment : Hilt_LaunchPointFragment<FragmentLaunchPointBinding>(
    FragmentLaunchPointBinding::inflate
) {
    override val viewModel: LaunchPointViewModel by viewModels()

    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel) {
            // The observer is bound to the view lifecycle, so forwarding stops while the view is
            // destroyed.
            launchPoint.observe(viewLifecycleOwner) {
                activityViewModel.launchPointEvent.emit(it)
            }
        }
    }
}
