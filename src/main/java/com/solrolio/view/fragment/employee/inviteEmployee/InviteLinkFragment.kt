/*
 * Shows an invite link with two actions: sharing it through an intent built from the link, and
 * copying it to the clipboard. Both buttons do nothing while the view model's inviteLink is null.
 * Clicks only write to the view model's inviteIntent and messageResult. The observers registered
 * in observeViewModel then do the Android work: starting the activity and setting the primary
 * clip.
 */
package com.solrolio.view.fragment.employee.inviteEmployee

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.solrolio.databinding.FragmentInviteLinkBinding
import app.core.IntentFactory
import app.user.register.InviteLinkViewModel
import app.user.register.onInviteLinkSent
import kotlinx.coroutines.launch
import app.ui.setOnSingleClick

class InviteLinkFragment : Hilt_InviteLinkFragment<FragmentInviteLinkBinding>(FragmentInviteLinkBinding::inflate) {
    override val viewModel by viewModels<InviteLinkViewModel>()

    override fun setupWindowInsets() {
        super.setupWindowInsets()

        binding.sendInviteLinkBtn.setOnSingleClick {
            viewModel.inviteLink?.let { link ->
                val intent = IntentFactory.createShareTextIntent(link)
                viewModel.inviteIntent.value = intent
                // Runs onInviteLinkSent in viewModelScope, which is tied to the view model rather
                // than to the fragment's view.
                viewModel.viewModelScope.launch {
                    viewModel.onInviteLinkSent()
                }
            }
        }

        binding.copyButton.setOnSingleClick {
            viewModel.inviteLink?.let { link ->
                // String resource id used as the clipboard label
                viewModel.messageResult.value = Pair(2132017986, link)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.inviteIntent.observe(viewLifecycleOwner) { intent ->
            startActivity(intent)
        }

        viewModel.messageResult.observe(viewLifecycleOwner) { pair ->
            val label = getString(pair.first)
            val message = pair.second
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip pairs the resolved label with the link, and setPrimaryClip replaces
            // whatever the clipboard held before.
            val clip = ClipData.newPlainText(label, message)
            clipboard.setPrimaryClip(clip)
        }
    }
}
