/*
 * A base for bottom sheet dialogs that are driven by an EventViewModel. The fragment builds its
 * view through the supplied binding factory and attaches a BottomSheetShowListener when the dialog
 * is created. In onViewCreated it runs the subclass hooks in a fixed order, then wires the view
 * model's event streams to navigation, fragment results, toasts, snackbars, keyboard hiding and
 * dismissal. Lifecycle callbacks notify the view model on resume and on dismiss.
 */
package com.solrolio.view.dialog.base

import androidx.viewbinding.ViewBinding
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.setFragmentResult
import app.core.IntentFactory
import app.onboarding3.EventViewModel
import androidx.navigation.fragment.NavHostFragment
import app.ui.bottomsheet.BottomSheetShowListener
import app.ui.navigateDirect
import app.ui.navigateIfNotCurrent
import app.ui.navigateSafely
import app.ui.showFormattedSnackbar
import app.ui.showSnackbarFromResources
import app.ui.showToastMessage
import app.ui.showToastResource
import app.ui.vibrateBriefly
import com.solrolio.entity.navigation.NavigationCommand
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

abstract class BaseBottomSheetDialogFragment<VB : ViewBinding>(val bindingFactory: (LayoutInflater) -> VB) :
    BottomSheetDialogFragment() {

    private var _binding: VB? = null

    /** Valid only while the view exists, between onCreateView and onDestroyView. */
    val binding: VB get() = _binding!!

    @Inject
    lateinit var intentUtils: IntentFactory

    /**
     * Overridable settings for subclasses. This class never reads them itself, but it passes
     * itself to BottomSheetShowListener when the dialog is shown.
     */
    open val expandedByDefault: Boolean = true

    open fun shouldShowSoftInput(): Boolean = false

    open val skipCollapsed: Boolean
        get() = false

    open val hideable: Boolean
        get() = false

    abstract val viewModel: EventViewModel

    open fun getStyleResId(): Int? = null

    final override fun getTheme(): Int = 2132083858

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The factory gets the fragment's own layoutInflater and no container, so the root is not
        // attached to a parent here.
        _binding = bindingFactory(layoutInflater)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment creates a BottomSheetDialog, which makes the cast hold. The
        // listener receives both the fragment and the dialog.
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).setOnShowListener(
                BottomSheetShowListener(this@BaseBottomSheetDialogFragment, this)
            )
        }
    }

    open fun initViews() {
    }

    open fun observeViewModel() {
        // Navigation is tied to viewLifecycleOwner, so commands stop arriving once the view is
        // destroyed. Several observers below use the fragment itself as owner instead.
        viewModel.navigationCommands.observe(viewLifecycleOwner, ::onNavigationCommand)
        viewModel.resultEvents.observe(this) {
            setFragmentResult(it.first, it.second)
        }
        viewModel.toastMessages.observe(this) {
            showToastMessage(it)
        }
        viewModel.messageResId.observe(this) {
            showToastResource(it)
        }
        viewModel.resetEvents.observe(this) {
            // The window token of the bound root identifies which window's keyboard to hide. This
            // needs the binding, so it is only valid while the view exists.
            val view = binding.root
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
        viewModel.dismissEvents.observe(this) {
            // No action on this event
        }
        viewModel.event.observe(this) {
            dismiss()
        }
        viewModel.openSettingsEvents.observe(viewLifecycleOwner) {
            vibrateBriefly()
        }
        viewModel.errorSnackbars.observe(viewLifecycleOwner) {
            showSnackbarFromResources(it.first, it.second, it.third)
        }
        viewModel.snackbarData.observe(viewLifecycleOwner) {
            showFormattedSnackbar(
                titleResId = it.titleResId,
                bodyResId = it.bodyResId,
                type = it.type,
                titleArgs = it.titleArgs,
                bodyArgs = it.bodyArgs
            )
        }
        viewModel.snackbarMessages.observe(viewLifecycleOwner) {
            IntentFactory.openUrl(requireContext(), it)
        }
    }

    private fun onNavigationCommand(command: NavigationCommand) {
        // Back dismisses this dialog instead of popping the stack. BackTo pops to destinationId
        // with inclusive false, so that destination stays on the stack.
        val navController = NavHostFragment.findNavController(this)
        when (command) {
            is NavigationCommand.To -> navController.navigateIfNotCurrent(command.direction)
            is NavigationCommand.Back -> dismiss()
            is NavigationCommand.BackTo -> navController.popBackStack(command.destinationId, false)
            is NavigationCommand.ReOpen -> navController.navigateDirect(command.direction)
            is NavigationCommand.UnsafeTo -> navController.navigateSafely(command.direction)
        }
    }

    open fun setupClickListeners() {

    }

    open fun onViewReady() =
        Unit

    final override fun onResume() {
        super.onResume()
        with(viewModel) { onStop() }
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, whether it came from dismiss() or from the user cancelling
        // the sheet.
        viewModel.onReset()
    }

    /**
     * Final, so subclasses customise through the hooks. Views and click listeners are ready before
     * observers are attached, and onViewReady runs last.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupClickListeners()
        observeViewModel()
        onViewReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the destroyed view is not retained. Reading binding after this
        // point throws.
        _binding = null
    }
}
