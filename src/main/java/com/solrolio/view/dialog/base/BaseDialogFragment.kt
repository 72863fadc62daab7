/*
 * Gives dialogs a shared skeleton: a view binding made by the constructor's factory, a navigation
 * dispatcher, and view model event streams routed to toasts, snackbars, fragment results,
 * navigation and dismissal. The dialog itself is an empty Material alert dialog that cannot be
 * cancelled. onViewCreated runs the pre-hook, observer setup, retry wiring, window setup and
 * post-hook in that order. Since onCreate and onResume are final, subclasses customise behaviour
 * through these hooks.
 */
package com.solrolio.view.dialog.base

import androidx.viewbinding.ViewBinding
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import insets.InsetsListener
import app.core.IntentFactory
import app.onboarding3.EventViewModel
import com.solrolio.entity.navigation.NavigationCommand
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.clockin2.MainActivityViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.navigateDirect
import app.ui.navigateIfNotCurrent
import app.ui.navigateSafely
import app.ui.showStatusSnackbar
import app.ui.showFormattedSnackbar
import app.ui.showSnackbarFromResources
import app.ui.showToastMessage
import app.ui.showToastResource
import app.ui.tryNavigateUp
import app.onboarding3.BaseViewModel
import androidx.fragment.app.setFragmentResult

abstract class BaseDialogFragment<VB : ViewBinding>(bindingFactory: Function3<LayoutInflater, ViewGroup?, Boolean, VB>) : DialogFragment() {
    /**
     * Called as (inflater, parent, attachToParent). onCreateView always passes false, which leaves
     * attaching the returned root to the DialogFragment.
     */
    val bindingFactory: Function3<LayoutInflater, ViewGroup?, Boolean, VB>

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in subclasses depend on
     * running inside that span.
     */
    @JvmField
    var binding: VB? = null
    /**
     * Scoped to the host activity's ViewModelStore, so this instance is shared with the activity;
     * it is created on the first read of value.
     */
    val mainViewModel: Lazy<MainActivityViewModel> =
        ViewModelLazy<MainActivityViewModel>(
            MainActivityViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelProviderFactory },
            { requireActivity().defaultViewModelCreationExtras },
        )

    init {
        this.bindingFactory = bindingFactory
    }

    abstract val baseViewModel: BaseViewModel
    open fun setupWindow() {
        // Sets the listener on the host activity's decor view, not on the dialog's window, and
        // replaces any listener already set there.
        requireActivity().getWindow().getDecorView().setOnApplyWindowInsetsListener(InsetsListener())
    }

    open fun observeViewModel() {
        val viewModel: BaseViewModel = baseViewModel
        // Every stream here is observed with the fragment as owner, except snackbarData, which
        // uses the view's lifecycle.
        viewModel.resultEvents.observe(this) { (requestKey, result) ->
            this.setFragmentResult(requestKey, result)
        }
        viewModel.toastMessages.observe(this) { showToastMessage(it!!) }
        viewModel.messageResId.observe(this) { showToastResource(it!!) }
        viewModel.navigationCommands.observe(this) { navigate(it!!) }
        // A retry event from this view model closes the dialog by navigating back.
        viewModel.retryEvents.observe(this) { navigate(NavigationCommand.Back) }
        // Dialogs ignore this event.
        viewModel.dismissEvents.observe(this) { }
        viewModel.resetEvents.observe(this) { mainViewModel.value.triggerResetNow() }
        viewModel.openSettingsEvents.observe(this) {
            startActivity(IntentFactory.createAppSettingsIntent(requireContext().packageName))
        }
        viewModel.errorDialogs.observe(this) { (title, message, cancelable) ->
            showStatusSnackbar(title, message, cancelable)
        }
        viewModel.errorSnackbars.observe(this) { (titleResId, messageResId, isError) ->
            showSnackbarFromResources(titleResId, messageResId, isError)
        }
        viewModel.snackbarData.observe(getViewLifecycleOwner()) { data ->
            showFormattedSnackbar(
                data.titleResId,
                data.bodyResId,
                data.type,
                data.titleArgs,
                data.bodyArgs,
            )
        }
        (viewModel as? EventViewModel)?.event?.observe(this) { dismiss() }
    }

    open fun onPreViewCreated() {
    }

    open fun onPostViewCreated() {
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the property here makes a lazily backed view model get created in onCreate,
        // before any view exists.
        baseViewModel
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val build: Dialog = MaterialAlertDialogBuilder(requireContext()).create()
        // Touching outside does not close the dialog, and neither does back; it closes only
        // through dismiss or navigation.
        build.setCanceledOnTouchOutside(false)
        build.setCancelable(false)
        return build
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val byBinding = this.bindingFactory.invoke(getLayoutInflater(), container, false)
        this.binding = byBinding
        return byBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    final override fun onResume() {
        baseViewModel.onStop()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onPreViewCreated()
        observeViewModel()
        mainViewModel.value.retryEvents
            .observe(getViewLifecycleOwner(), Observer { baseViewModel.onRetryClicked() })
        setupWindow()
        onPostViewCreated()
    }

    fun navigate(command: NavigationCommand) {
        val navController: NavController = NavHostFragment.findNavController(this)
        // Each command variant maps to one navigation helper; a command that matches no branch
        // does nothing.
        if (command is NavigationCommand.To) {
            navController.navigateIfNotCurrent((command as NavigationCommand.To).direction)
        } else if (command is NavigationCommand.Back) {
            if (!navController.tryNavigateUp()) {
                // When there is nothing to navigate up to, the whole activity is finished.
                requireActivity().finish()
            }
        } else if (command is NavigationCommand.BackTo) {
            // Passing false keeps the target destination on the stack and pops only what lies
            // above it.
            navController.popBackStack((command as NavigationCommand.BackTo).destinationId, false)
        } else if (command is NavigationCommand.ReOpen) {
            navController.navigateDirect((command as NavigationCommand.ReOpen).direction)
        } else if (command is NavigationCommand.UnsafeTo) {
            navController.navigateSafely((command as NavigationCommand.UnsafeTo).direction)
        }
    }
}
