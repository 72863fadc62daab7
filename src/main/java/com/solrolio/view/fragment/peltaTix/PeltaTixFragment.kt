/*
 * Shows a vertical list of items in a RecyclerView. Row clicks and toggle changes become actions
 * dispatched to the view model, and the view model's list and changed-position LiveData flow back
 * into the adapter. Results from other screens arrive through four fragment result request keys
 * and go to handlers built around the view model. Insets are applied to the toolbar and the create
 * button.
 */
package com.solrolio.view.fragment.peltaTix

import app.timeoff.adapter.PeltaTixAdapter
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import base.Hilt_PeltaTixFragment
import com.solrolio.R
import com.solrolio.databinding.FragmentPeltaTixBinding
import app.timeclock.ProjectNavigationLambda
import dagger.hilt.android.AndroidEntryPoint
import app.ui.applyBottomMarginInset
import app.ui.applyTopPaddingInsets
import app.ui.getExtraIfExist
import app.ui.listenForFragmentResults
import app.ui.setOnSingleClick
import app.ui.setPaddingToViewBottom
import app.ui.setupVerticalList
import peltatix.ui.DeleteConfirmationHandler
import peltatix.DeletePeltaTixStartHandler
import peltatix.ui.EditPeltaTixAction
import peltatix.ui.SubmitPeltaTixHandler
import peltatix.ui.PeltaTixViewModel
import peltatix.TogglePeltaTixAction
import peltatix.ui.UpdatePeltaTixHandler

@AndroidEntryPoint
class PeltaTixFragment :
    Hilt_PeltaTixFragment<FragmentPeltaTixBinding>(FragmentPeltaTixBinding::inflate) {

    override val viewModel: PeltaTixViewModel by viewModels()

    /**
     * The adapter is built at construction time, but its lambdas read viewModel only when a row
     * event fires, so the lazy viewModels delegate is not resolved early.
     */
    private val adapter = PeltaTixAdapter(
        onItemClicked = { viewModel.dispatch(EditPeltaTixAction(it, viewModel)) },
        onItemToggleChanged = { checked, policy ->
            viewModel.dispatch(TogglePeltaTixAction(viewModel, policy, checked))
        }
    )

    override fun registerResultListeners() {
        // All four request keys share this one callback, so the bundle's extra keys, not the
        // request key, decide which handlers are named.
        listenForFragmentResults(arrayOf(
            "result.time.off.policy.create", "result.time.off.policy.update",
            "result.time.off.policy.delete", "delete.time.policy.confirmation"
        )) { args ->
            args.getExtraIfExist("key.time.off.policy.create", SubmitPeltaTixHandler(viewModel))

            args.getExtraIfExist("key.time.off.policy.update", UpdatePeltaTixHandler(viewModel))

            args.getExtraIfExist("key.time.off.policy.delete", DeletePeltaTixStartHandler(viewModel, 0))

            // This handler receives the whole result bundle as well as the view model.
            args.getExtraIfExist("key.delete.confirm.result", DeleteConfirmationHandler(args, viewModel))
        }
    }

    override fun setupViews() {
        with(binding) {
            toolbar.applyTopPaddingInsets()
            createPeltaTixBtn.applyBottomMarginInset()
            createPeltaTixBtn.setPaddingToViewBottom(recyclerView)
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        with(binding) {
            toolbar.setOnBackBtnClickListener { viewModel.onBackClicked() }
            createPeltaTixBtn.setOnSingleClick {
                viewModel.dispatch(ProjectNavigationLambda(viewModel, 1))
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            policies.observe(viewLifecycleOwner) { adapter.submitList(it) }
            // Only the row at the emitted position is rebound; the list itself is not resubmitted.
            changedItemPosition.observe(viewLifecycleOwner) { adapter.notifyItemChanged(it) }
        }
    }

    override fun setupRecyclerView() {
        with(binding) {
            val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            AppCompatResources.getDrawable(requireContext(), R.drawable.divider)?.let {
                dividerItemDecoration.setDrawable(it)
            }
            recyclerView.setupVerticalList(adapter, dividerItemDecoration)
            // With no item animator, notifyItemChanged rebinds the row in place, without the
            // default change animation.
            recyclerView.itemAnimator = null
        }
    }
}
