/*
 * Shows company settings as a vertical list and forwards each setting change from the adapter to
 * the view model. Each list emitted by the view model's items replaces the adapter's contents, and
 * each refreshTrigger emission resets the adapter's views. A fragment result under the
 * overlapping-confirmation key launches an overlap toggle request when its boolean is true and
 * cancels the overlap otherwise.
 */
package com.solrolio.view.fragment.profile

import profile.adapter.ProfileAdapter
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.solrolio.databinding.FragmentProfileProjectSettingsBinding
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.ui.applyBottomPaddingInsets
import app.ui.applyTopPaddingInsets
import app.ui.setupVerticalList
import app.profile3.CompanySettingsViewModel
import app.profile3.OverlapToggleLambda

@AndroidEntryPoint
class ProfileProjectSettingsFragment :
    Hilt_ProfileProjectSettingsFragment<FragmentProfileProjectSettingsBinding>(
        FragmentProfileProjectSettingsBinding::inflate
    ) {

    override val viewModel by viewModels<CompanySettingsViewModel>()

    /**
     * Lazy, so the adapter is built on first use, when the bound onSettingChanged reference
     * captures the view model instance.
     */
    private val adapter by lazy {
        ProfileAdapter(
            onMappedListener = viewModel::onSettingChanged,
        )
    }

    //**********************************************************************************************
    // INITIALIZERS --------------------------------------------------------------------------------
    //**********************************************************************************************

    //**********************************************************************************************
    // FUNCTIONS -----------------------------------------------------------------------------------
    //**********************************************************************************************

    override fun onPostSetup() {
        setFragmentResultListener("key.confirm.overlapping") { _, bundle ->
            with(viewModel) {
                // Bundle.getBoolean returns false for a missing key, so a result without this flag
                // is treated as a decline and cancels overlapping.
                if (bundle.getBoolean("key.action.confirm.result")) {
                    launchRequest(OverlapToggleLambda(viewModel))
                } else {
                    viewModel.cancelOverlapping()
                }
            }
        }
    }

    override fun setupViews() {
        with(binding!!) {
            // The toolbar takes the top inset and the list the bottom inset, so both clear the
            // system bars.
            toolbar.applyTopPaddingInsets()
            recyclerView.applyBottomPaddingInsets()
        }
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        with(binding!!) {
            toolbar.setOnBackBtnClickListener {
                viewModel.navigateBack()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
            // adapter is never fed after its list is gone.
            items.observe(viewLifecycleOwner) {
                adapter.submitList(it)
            }
            refreshTrigger.observe(viewLifecycleOwner) {
                adapter.resetViews()
            }
        }
    }

    override fun setupBindings() {
        with(binding!!) {

            recyclerView.setupVerticalList(
                adapter = adapter,
            )
            // List divider using the separator drawable, when it resolves
            val divider = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
            // If the resource does not resolve, the decoration keeps the divider drawable it chose
            // itself.
            ContextCompat.getDrawable(recyclerView.context, 2131231862)?.let {
                divider.setDrawable(it)
            }
            recyclerView.addItemDecoration(divider)
        }
    }
}
