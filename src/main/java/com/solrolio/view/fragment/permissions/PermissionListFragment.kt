/*
 * Shows the project permission checklist and links it to system permission requests. The view
 * model supplies the title, the description, the rows and an all-granted flag. Row taps go through
 * PermissionClickHandler back into view-model events, which this fragment observes and passes to
 * PermissionRequester. PermissionRequester's launchers are registered in onCreate and unregistered
 * in onDestroy. Once every permission is granted, the next button appears; pressing it posts the
 * punch-in type as a result and navigates back.
 */
package com.solrolio.view.fragment.permissions

import android.os.Bundle

import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels

import app.permission.ui.ProjectPermissionAdapter
import androidx.core.os.bundleOf
import com.solrolio.databinding.FragmentPermissionListBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.applyBottomMarginInset
import app.ui.applyTopMarginInsets
import app.ui.setOnSingleClick
import app.ui.setupVerticalList
import app.ui.signalAsync
import javax.inject.Inject
import app.core.PermissionRequester
import app.permission.checklist.ProjectPermissionChecklistViewModel

@AndroidEntryPoint
class PermissionListFragment :
    Hilt_PermissionListFragment<FragmentPermissionListBinding>(FragmentPermissionListBinding::inflate) {
    override val viewModel: ProjectPermissionChecklistViewModel by viewModels()

    /**
     * Lazy, so the adapter and the click handler that holds the view model are built only when
     * setupBindings first binds the list.
     */
    private val adapter by lazy {
        ProjectPermissionAdapter(PermissionClickHandler(viewModel))
    }

    @Inject
    lateinit var permissionChecker: PermissionRequester
    override fun setupViews() {
        binding.apply {
            logoIV.applyTopMarginInsets()
            backBtn.applyTopMarginInsets()
            nextBtn.applyBottomMarginInset()
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.nextBtn.setOnSingleClick {
            val punchInType = viewModel.screenType.punchInType
            // The result carries only the punch-in type taken from the screen type. It is posted
            // under permissions.granted before navigating back.
            val result = bundleOf("punch.in.type.key" to punchInType)
            viewModel.postResult(result, "permissions.granted")
            viewModel.navigateBack()
        }

        binding.backBtn.setOnSingleClick {
            viewModel.onRetryClicked()
        }
    }

    override fun onPostSetup() {
        // Bundle.getBoolean returns false for a missing key, so only an explicit confirm result
        // leads to the background location request.
        setFragmentResultListener(
            "background.location.permission",
        ) { _, result ->
            if (result.getBoolean("key.action.confirm.result")) {
                viewModel.requestPermissionEvent.signalAsync()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            titleRes.observe(viewLifecycleOwner, binding.titleTV::setText)
            descriptionRes.observe(viewLifecycleOwner, binding.descriptionTV::setText)
            items.observe(viewLifecycleOwner) { adapter.submitList(it) }
            // The next button stays hidden until allGranted emits true.
            allGranted.observe(viewLifecycleOwner) { binding.nextBtn.isVisible = it }
            openSettingsEvent.observe(viewLifecycleOwner) {
                permissionChecker.requestLocation()
            }
            requestPermissionEvent.observe(viewLifecycleOwner) {
                permissionChecker.requestBackgroundLocation()
            }
            grantedEvent.observe(viewLifecycleOwner) {
                permissionChecker.requestActivityRecognition()
            }
            finishEvent.observe(viewLifecycleOwner) {
                // finishEvent comes from the battery optimization row and closes the flow through
                // the activity's view model rather than this fragment's.
                activityViewModel.closeEvents.signalAsync()
            }
        }
    }

    override fun setupBindings() {
        binding.permissionRV.setupVerticalList(adapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Permission launchers are registered before the fragment is created.
        PermissionRequester.setupBackgroundLocation(permissionChecker, this)
        PermissionRequester.registerLocation(permissionChecker, this)
        PermissionRequester.registerActivityRecognition(permissionChecker, this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Unregisters the launchers that onCreate registered before super.onDestroy runs.
        permissionChecker.unregisterLaunchers()
        super.onDestroy()
    }
}
