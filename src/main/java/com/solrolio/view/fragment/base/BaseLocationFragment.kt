/*
 * Adds a fine-location permission flow on top of BaseFragment. A grant event checks the current
 * permission, a deny event launches the system request, and both outcomes go to one handler. A
 * granted permission is reported to the location view model, and a refused one makes the view
 * model navigate with a StaticNavigationAction.
 */
package com.solrolio.view.fragment.base

import android.Manifest
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.onboarding3.LocationPermissionViewModel
import app.onboarding3.StaticNavigationAction

@Suppress("PropertyName")
abstract class BaseLocationFragment<VB : ViewBinding>(
    inflateFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseFragment<VB>(inflateFactory) {

    protected abstract val _locationViewModel: LocationPermissionViewModel
    /**
     * true calls onLocationGranted, and false navigates away with StaticNavigationAction.
     */
    private val locationToggleHandler = { newVal: Boolean ->
        if (newVal) {
            _locationViewModel.onLocationGranted()
        } else if (!newVal) {
            _locationViewModel.navigateTo(StaticNavigationAction())
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { finished ->
        locationToggleHandler(finished)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        _locationViewModel.mutableGrantEvent.observe(viewLifecycleOwner) {
            // Checks the permission already held instead of asking for it, so this event never
            // shows the system dialog.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            )
                locationToggleHandler(true)
            else
                locationToggleHandler(false)
        }
        _locationViewModel.mutableDenyEvent.observe(viewLifecycleOwner) {
            // The request result reaches locationToggleHandler through permissionLauncher's
            // callback.
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }
}
