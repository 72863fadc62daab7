/*
 * Developer screen that wires buttons and switches to the shared ProjectViewModel: socket connect,
 * disconnect and status, wiping users, the local database or local GeoJSON, exporting GeoJSON for
 * sharing, and re-registering activity recognition. Clicks call the view model or its managers
 * directly, with database and file work launched in viewModelScope. observeViewModel mirrors
 * LiveData back into the two switches and turns each exported URI into a share intent.
 */
package com.solrolio.view.fragment.devTool

import android.content.Intent
import android.util.Log
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.solrolio.databinding.FragmentDevToolBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.orFalse
import app.ui.setOnSingleClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.devtool.listeners.NetworkStateToggleListener
import app.devtool.listeners.PhysicalActivityToggleListener
import app.project2.ProjectViewModel
import timber.log.Timber
import activity.tracking.DeregisterTransitionsErrorListener
import activity.tracking.DeregisterTransitionsSuccessListener
import activity.tracking.DeregisterUpdatesErrorListener
import activity.tracking.DeregisterUpdatesSuccessListener
import activity.tracking.RetryRecognitionRegistration
import activity.tracking.RetryTransitionsRegistration

@AndroidEntryPoint
class DevToolFragment : Hilt_DevToolFragment<FragmentDevToolBinding>(
    FragmentDevToolBinding::inflate,
) {

    override val viewModel: ProjectViewModel by viewModels()

    override fun setupClickListeners() {
        super.setupClickListeners()

        binding.connectBtn.setOnSingleClick {
            viewModel.socketIoManager.connect("dev-tools")
        }

        binding.deleteAllUsersInDbBtn.setOnSingleClick {
            // viewModelScope is tied to the view model, not to the view, so the deletion keeps
            // running if the fragment's view is destroyed mid-operation.
            viewModel.viewModelScope.launch {
                viewModel.deleteAllUsersInDb()
            }
        }

        binding.disconnectBtn.setOnSingleClick {
            viewModel.socketIoManager.disconnect()
        }

        binding.logAndShareGeoJsonBtn.setOnSingleClick {
            // Dispatchers.IO keeps the GeoJSON file work off the main thread.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.logAndShareGeoJson()
            }
        }

        binding.clearLocalGeoJson.setOnSingleClick {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.clearLocalGeoJson()
            }
        }

        binding.backIV.setOnSingleClick {
            viewModel.onSyncSelected()
        }

        // Each toggle listener receives the fragment itself rather than the view model.
        binding.networkStateSwitch.setOnCheckedChangeListener(NetworkStateToggleListener(this))

        binding.physicalActivitySwitch.setOnCheckedChangeListener(PhysicalActivityToggleListener(this))

        // Two independent chains run here: each deregistration retries its own registration only
        // on success, while failures go to the error listeners with no retry. The two chains are
        // not ordered relative to each other.
        binding.resubscribeBtn.setOnSingleClick {
            val manager = viewModel.physicalActivityRecognitionManager
            Timber.d("\ud83e\udd38\u200d\u2642\ufe0fACTIVITY RECOGNITION. Resubscribe to physical activity TRANSITIONS.")
            manager.deregisterActivityTransitions()
                .addOnSuccessListener(DeregisterTransitionsSuccessListener(RetryTransitionsRegistration(manager)))
                .addOnFailureListener(DeregisterTransitionsErrorListener())
            Timber.d("\ud83e\udd38\u200d\u2642\ufe0fACTIVITY RECOGNITION. Resubscribe to physical activity RECOGNITION.")
            manager.deregisterActivityUpdates()
                .addOnSuccessListener(DeregisterUpdatesSuccessListener(RetryRecognitionRegistration(manager)))
                .addOnFailureListener(DeregisterUpdatesErrorListener())
        }

        binding.isConnectedBtn.setOnSingleClick {
            val socket = viewModel.socketIoManager.socket
            // A null socket or client short-circuits the safe-call chain to null before orFalse is
            // applied.
            Log.d("SocketIoManager", "Socket connection status: " + (socket?.client?.connected()).orFalse())
        }

        // Reading the never-initialized lateinit property crashes the app on purpose.
        binding.lateinitCrashBtn.setOnSingleClick { viewModel.willCrash }

        binding.clearLocalDBBtn.setOnSingleClick{
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.clearLocalDb()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // A single URI is still wrapped in a list because ACTION_SEND_MULTIPLE expects an
        // ArrayList in EXTRA_STREAM, and the read-permission flag lets the receiving app open it.
        viewModel.exportUri.observe(viewLifecycleOwner) { uri ->
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                this.type = "*/*"
                this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                this.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(listOf(uri)))
            }
            startActivity(intent)
        }

        // Setting isChecked from code fires the checked-change listener attached in
        // setupClickListeners whenever the value actually changes.
        viewModel.physicalActivityNotificationEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.physicalActivitySwitch.isChecked = enabled
        }

        viewModel.networkStateNotificationEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.networkStateSwitch.isChecked = enabled
        }
    }
}
