/*
 * Shows a checklist of permission and device-setting items and lets the user act on each one,
 * mostly through system dialogs or settings screens. A tap on an item does not act directly: it
 * signals an event on the view model, and the observers set up in observeViewModel carry out the
 * action through the injected PermissionRequester or by starting another activity. The requester's
 * launchers are registered in onCreate before the base class is created and released in onDestroy.
 * The list is reloaded on every resume and after some fragment results, so statuses change after
 * the user returns.
 */
package com.solrolio.view.fragment.permissions

import app.permission.ui.PermissionListAdapter
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import callbacks.PermissionDeniedCallback
import callbacks.PermissionGrantedCallback
import com.solrolio.R
import com.solrolio.databinding.FragmentPermissionCheckListBinding
import com.solrolio.enums.PermissionCheckListItemType
import app.core.PermissionRequester
import dagger.hilt.android.AndroidEntryPoint
import app.ui.applyBottomPaddingInsets
import app.ui.applyTopPaddingInsets
import app.ui.setHtmlText
import app.ui.setOnSingleClick
import app.ui.setupVerticalList
import app.ui.signalAsync
import app.ui.startActivityOrElse
import javax.inject.Inject
import app.di.ClockInTypeInfoAction
import app.permission.checklist.PunchInPermissionChecklistViewModel

@AndroidEntryPoint
class PermissionCheckListFragment : Hilt_PermissionCheckListFragment<FragmentPermissionCheckListBinding>(
    FragmentPermissionCheckListBinding::inflate
) {

    /**
     * Used in onCreate before super.onCreate, so it must already be injected by then.
     */
    @Inject
    lateinit var permissionChecker: PermissionRequester

    override val viewModel: PunchInPermissionChecklistViewModel by viewModels()

    /**
     * Maps each tapped item type to one view-model event. For example, tapping WIFI signals
     * refreshEvent, and its observer opens the Wi-Fi settings. Types not listed fall to else and
     * do nothing.
     */
    private val adapter = PermissionListAdapter { itemType ->
        with(viewModel) {
            when (itemType) {
                PermissionCheckListItemType.LOCATION_SHARING -> {
                    openAppSettingsEvent.signalAsync()
                }
                PermissionCheckListItemType.ALWAYS_ALLOW_LOCATION -> {
                    retryEvent.signalAsync()
                }
                PermissionCheckListItemType.PRECISE_LOCATION -> {
                    deniedEvent.signalAsync()
                }
                PermissionCheckListItemType.PHYSICAL_ACTIVITY -> {
                    requestPermissionEvent.signalAsync()
                }
                PermissionCheckListItemType.BATTERY_OPTIMIZATION -> {
                    grantedEvent.signalAsync()
                }
                PermissionCheckListItemType.WIFI -> {
                    refreshEvent.signalAsync()
                }
                PermissionCheckListItemType.APP_UPDATE -> {
                    navigateBackEvent.signalAsync()
                }
                else -> Unit
            }
        }
    }

    override fun registerResultListeners() {
        // The stored flag is negated, so the list reloads only when the value is false. Because
        // Bundle.getBoolean returns false for a missing key, a result without that key also
        // triggers a reload.
        setFragmentResultListener("battery.optimization.result") { _, bundle ->
            val result = bundle.getBoolean("battery.optimizations").not()
            if (result) {
                viewModel.loadPermissionItems()
            }
        }
        // A confirmed result goes on to the background location request through rationaleEvent.
        // Any other result, including a missing key, only refreshes the list.
        setFragmentResultListener("background.location.permission") { _, bundle ->
            val result = bundle.getBoolean("key.action.confirm.result")
            if (result) {
                viewModel.rationaleEvent.signalAsync()
            } else {
                viewModel.loadPermissionItems()
            }
        }
    }

    override fun setupViews() {
        binding.toolbar.applyTopPaddingInsets()
        binding.recyclerView.applyBottomPaddingInsets()
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        binding.toolbar.setOnBackBtnClickListener {
            viewModel.navigateBack()
        }

        binding.hintTV.setOnSingleClick {
            // The punch-in type is read from the holder at click time, not when the listener is
            // set.
            viewModel.navigateTo(ClockInTypeInfoAction(viewModel.punchInTypeHolder.punchInType))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel) {
            titleRes.observe(viewLifecycleOwner) { res -> binding.toolbar.setTitleRes(res) }
            descriptionRes.observe(viewLifecycleOwner) { res -> binding.hintTV.setHtmlText(res) }
            // The adapter diffs each new list, so a reload after resume updates only the rows that
            // changed.
            items.observe(viewLifecycleOwner) { list -> adapter.submitList(list) }

            openSettingsEvent.observe(viewLifecycleOwner) {
                permissionChecker.requestNotificationPermission()
            }

            openAppSettingsEvent.observe(viewLifecycleOwner) {
                permissionChecker.requestLocation()
            }

            requestPermissionEvent.observe(viewLifecycleOwner) {
                permissionChecker.requestActivityRecognition()
            }

            grantedEvent.observe(viewLifecycleOwner) {
                // Forwards the grant to the activity-scoped view model, so the result reaches the
                // host activity rather than only this screen.
                activityViewModel.permissionGrantedEvent.signalAsync()
            }

            deniedEvent.observe(viewLifecycleOwner) {
                permissionChecker.requestLocation()
            }

            retryEvent.observe(viewLifecycleOwner) {
                with(permissionChecker) {
                    // Foreground location is requested directly only from Android 10 on
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // The launcher is nullable, so nothing happens if it is not set. Below
                        // Android 10 this observer does nothing.
                        foregroundLocationLauncher?.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        )
                    }
                }
            }

            rationaleEvent.observe(viewLifecycleOwner) {
                permissionChecker.requestBackgroundLocation()
            }

            cancelEvent.observe(viewLifecycleOwner) {
                startActivityOrElse(intentUtils.createAppSettingsIntent(requireContext().packageName))
            }

            finishEvent.observe(viewLifecycleOwner) {
                startActivityOrElse(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
            }

            // Tries the Play Store app first through the market URI. If no activity handles it,
            // ActivityNotFoundException switches to the web store page for the same package.
            navigateBackEvent.observe(viewLifecycleOwner) {
                val appPackageName = requireActivity().packageName
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            }

            refreshEvent.observe(viewLifecycleOwner) {
                // Unlike the settings intents above, this one is started directly and not through
                // startActivityOrElse.
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }
    }

    override fun setupRecyclerView() {
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)

        // If the drawable cannot be loaded, the divider keeps its default drawable.
        AppCompatResources.getDrawable(requireContext(), R.drawable.ic_add_btn_large)?.let { drawable ->
            divider.setDrawable(drawable)
        }

        binding.recyclerView.setupVerticalList(adapter, divider)

        // With the item animator removed, rows update without change animations when the list is
        // resubmitted on every resume.
        binding.recyclerView.itemAnimator = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Permission launchers have to be registered before the fragment is created
        val checker = permissionChecker
        checker.registerNotification(this)
        checker.registerLocation(this)
        checker.registerActivityRecognition(this)
        checker.registerBackgroundLocation(this)
        // Each request method used by the observers gets its launcher here. Only the foreground
        // location launcher also receives denied and granted callbacks, which are bound to this
        // fragment.
        checker.registerForegroundLocation(this, PermissionDeniedCallback(this), PermissionGrantedCallback(this))
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Called before super.onDestroy and paired with the registrations in onCreate.
        permissionChecker.unregisterLaunchers()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so statuses are read again after the user returns from a
        // permission dialog or a settings screen.
        viewModel.loadPermissionItems()
    }
}
