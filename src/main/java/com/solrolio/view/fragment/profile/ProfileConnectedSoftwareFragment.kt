/*
 * Shows the connected-software profile items in a list and handles taps on them. An item click
 * reads the stored company: if that integration is connected, it opens a disconnect dialog,
 * otherwise it runs an action through the view model's runWhenOnline. Dialogs send back
 * confirmation results under fixed keys, and each result either starts another action or launches
 * a sync task in lifecycleScope. The view model's profileItems feed the adapter.
 */
package com.solrolio.view.fragment.profile

import profile.adapter.ProfileAdapter
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.solrolio.R
import com.solrolio.databinding.FragmentProfileConnectedSoftwareBinding
import com.solrolio.enums.ProfileItemType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import androidx.navigation.ActionOnlyNavDirections
import app.profile3.ProfileDeleteAction
import app.profile3.ProfileExportAction
import app.profile3.ProfileLoadAction
import app.profile3.ProfileRefreshAction
import app.profile3.ProfileViewModel3
import androidx.core.content.ContextCompat
import app.ui.applyBottomPaddingInsets
import app.ui.applyTopPaddingInsets
import app.ui.setupVerticalList

@AndroidEntryPoint
class ProfileConnectedSoftwareFragment :
    Hilt_ProfileConnectedSoftwareFragment<FragmentProfileConnectedSoftwareBinding>(FragmentProfileConnectedSoftwareBinding::inflate) {

    override val viewModel: ProfileViewModel3 by viewModels()

    /**
     * The adapter is built when the fragment is constructed, but its lambdas only touch viewModel
     * when an item is clicked, which happens after a view exists.
     */
    private val adapter = ProfileAdapter(
        onItemClick = { item ->
            val company = viewModel.appPreferences.getCompany() ?: return@ProfileAdapter
            when (item) {
                // When getCompany returns null the click is ignored, so no branch runs for either
                // item type.
                ProfileItemType.QUICK_BOOK_SYNC -> {
                    // A connected integration goes to its disconnect dialog, whose result comes
                    // back under key.disconnect.quick.book and is handled in
                    // registerResultListeners.
                    if (company.isQuickBooksConnected())
                        viewModel.navigateTo(ActionOnlyNavDirections(R.id.action_to_disconnect_quick_books_dialog))
                    else
                        viewModel.runWhenOnline(ProfileDeleteAction(viewModel))
                }

                ProfileItemType.COMPANY_CAM_SYNC -> {
                    // Same pattern as QuickBooks, with the result returning under
                    // key.disconnect.company.cam.
                    if (company.isCompanyCamConnected())
                        viewModel.navigateTo(ActionOnlyNavDirections(R.id.action_to_disconnect_company_cam_dialog))
                    else
                        viewModel.runWhenOnline(ProfileExportAction(viewModel))
                }

                else -> Unit
            }
        },
        onActionClick = { item ->
            viewModel.handleProfileItemAction(item)
        }
    )

    /**
     * Every listener reads key.action.confirm.result, and Bundle.getBoolean returns false when the
     * key is absent, so only an explicit true continues.
     */
    override fun registerResultListeners() {
        // After disconnecting QuickBooks
        setFragmentResultListener("key.disconnect.quick.book") { _, bundle ->
            val shouldProceed = bundle.getBoolean("key.action.confirm.result")
            if (shouldProceed) {
                viewModel.runWhenOnline(ProfileRefreshAction(viewModel))
            }
        }
        // After disconnecting CompanyCam
        setFragmentResultListener("key.disconnect.company.cam") { _, bundle ->
            val shouldProceed = bundle.getBoolean("key.action.confirm.result")
            if (shouldProceed) {
                viewModel.runWhenOnline(ProfileLoadAction(viewModel))
            }
        }

        // After synced successfully
        setFragmentResultListener("key.synced.successfully") { _, bundle ->
            val shouldProceed = bundle.getBoolean("key.action.confirm.result")
            if (shouldProceed) {
                // The task takes this fragment and runs in lifecycleScope, so it is cancelled when
                // the fragment's lifecycle is destroyed.
                lifecycleScope.launch(block = CompanyCamSyncTask(this@ProfileConnectedSoftwareFragment))
            }
        }
        // After quickbook synced successfully
        setFragmentResultListener("key.quick.books.synced.successfully") { _, bundle ->
            val shouldProceed = bundle.getBoolean("key.action.confirm.result")
            if (shouldProceed) {
                lifecycleScope.launch(block = QuickBookSyncTask(this@ProfileConnectedSoftwareFragment))
            }
        }
    }

    override fun setupViews() = binding.run {
        toolbar.applyTopPaddingInsets()
        recyclerView.applyBottomPaddingInsets()
    }

    override fun setupBackButton() {
        super.setupBackButton()
        binding.toolbar.setOnBackBtnClickListener {
            viewModel.onRetryClicked()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and is not duplicated when the view is recreated.
        viewModel.profileItems.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    override fun setupRecyclerView() = binding.run {
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the divider keeps its default drawable.
        ContextCompat.getDrawable(requireContext(), R.drawable.bg_dashed_drawable)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        recyclerView.setupVerticalList(adapter, dividerItemDecoration)
        // With no item animator, list updates from submitList are applied without change
        // animations.
        recyclerView.itemAnimator = null
    }
}
