/*
 * Gives view-binding screens a shared lifecycle: the binding is inflated in onCreateView, released
 * in onDestroyView, and onViewCreated calls a fixed order of overridable hooks. The shared
 * observeViewModel turns the screen view model's events into fragment actions such as results,
 * toasts, navigation, custom-tab links, mail intents, loading, vibration and snackbars. Loading,
 * reset and close go through the activity-scoped MainActivityViewModel. navigate maps each
 * NavigationCommand to a NavController call and closes the activity when back cannot go up.
 * Subclasses supply the binding factory and the view model.
 */
package com.solrolio.view.fragment.base

import app.clockin2.MainActivityViewModel
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.solrolio.entity.navigation.NavigationCommand
import app.ui.navigateDirect
import app.ui.navigateIfNotCurrent
import app.ui.navigateSafely
import app.ui.showFormattedSnackbar
import app.ui.showSnackbarFromResources
import app.ui.showStatusSnackbar
import app.ui.showToastMessage
import app.ui.showToastResource
import app.ui.signalAsync
import app.ui.startActivityOrElse
import app.ui.tryNavigateUp
import app.ui.vibrateBriefly
import insets.InsetsListener
import app.core.IntentFactory
import app.onboarding3.BaseViewModel

/**
 * bindingFactory is called with the container and false, so the inflated root is not attached to
 * the container here.
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    /**
     * Holds the binding only from onCreateView until onDestroyView and is null outside that span.
     */
    protected var _binding: VB? = null
    /**
     * The non-null assertion throws if the binding is read before onCreateView or after
     * onDestroyView, for example from a late callback.
     */
    open val binding get() = _binding!!
    lateinit var intentUtils: IntentFactory
    /**
     * Read in onCreate, where onStart is called on it, so a subclass must be able to supply it by
     * then.
     */
    abstract val viewModel: BaseViewModel
    /**
     * Shared with the host activity, so loading, reset, close and activity back events reach every
     * screen through one instance.
     */
    val activityViewModel: MainActivityViewModel by activityViewModels()
    open fun setupViews() {}
    open fun setupBindings() {}
    /** Click and refresh listeners; runs after [setupBindings]. */
    open fun setupListeners() {}
    /** A screen's own observers; runs after [observeViewModel]. */
    open fun setupObservers() {}
    /** The screen's state observers; runs after [setupObservers]. */
    open fun observeState() {}
    open fun onPostSetup() {}
    open fun setupWindowInsets() {
        requireActivity().window.decorView.setOnApplyWindowInsetsListener(InsetsListener())
    }
    /**
     * Every observer is tied to viewLifecycleOwner, so this must run after the view exists and
     * observers stop when the view is destroyed.
     */
    open fun observeViewModel() {
        viewModel.resultEvents.observe(viewLifecycleOwner) {
            // Each event is a pair: the request key first, then the result bundle.
            setFragmentResult(it.first, it.second)
        }
        viewModel.toastMessages.observe(viewLifecycleOwner) {
            showToastMessage(it)
        }
        viewModel.messageResId.observe(viewLifecycleOwner) {
            showToastResource(it)
        }
        viewModel.navigationCommands.observe(viewLifecycleOwner) {
            navigate(it)
        }
        viewModel.retryEvents.observe(viewLifecycleOwner) {
            navigateBack()
        }
        viewModel.dismissEvents.observe(viewLifecycleOwner) {
            onScreenReady()
        }
        viewModel.resetEvents.observe(viewLifecycleOwner) {
            activityViewModel.triggerResetNow()
        }
        // The event carries a string resource id that is resolved into the URL to open.
        viewModel.resultCodeEvents.observe(viewLifecycleOwner) { messageResId ->
            // The URL to open in a custom tab is stored as a string resource
            val customTabsIntent = IntentFactory.createCustomTabsIntent(requireContext())
            val context = requireContext()
            val url = context.getString(messageResId)
            // Starts the custom tab with its own animation bundle as the start options.
            ContextCompat.startActivity(
                context,
                customTabsIntent.intent.apply { data = Uri.parse(url) },
                customTabsIntent.startAnimationBundle
            )
        }
        viewModel.openExternalEvents.observe(viewLifecycleOwner) {
            IntentFactory.openUrl(requireContext(), it)
        }
        viewModel.linkEvents.observe(viewLifecycleOwner) { url ->
            val customTabsIntent = IntentFactory.createCustomTabsIntent(requireContext())
            ContextCompat.startActivity(
                requireContext(),
                customTabsIntent.intent.apply { data = Uri.parse(url) },
                customTabsIntent.startAnimationBundle
            )
        }
        // The event's three values are passed to createMailIntent in order, and the resulting
        // intent is started right away.
        viewModel.alertDialogs.observe(viewLifecycleOwner) { (title, body, buttonLabel) ->
            val intent = IntentFactory.createMailIntent(title, body, buttonLabel)
            requireContext().startActivity(intent)
        }
        // true shows the activity-wide loader and false hides it.
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                activityViewModel.showLoading()
            } else {
                activityViewModel.hideLoading()
            }
        }
        viewModel.openSettingsEvents.observe(viewLifecycleOwner) {
            vibrateBriefly()
        }
        viewModel.errorDialogs.observe(viewLifecycleOwner) { (title, body, isSuccess) ->
            showStatusSnackbar(title, body, isSuccess)
        }
        viewModel.errorSnackbars.observe(viewLifecycleOwner) { (titleResId, bodyResId, isError) ->
            showSnackbarFromResources(titleResId, bodyResId, isError)
        }
        viewModel.snackbarData.observe(viewLifecycleOwner) { data ->
            showFormattedSnackbar(
                titleResId = data.titleResId,
                bodyResId = data.bodyResId,
                type = data.type,
                titleArgs = data.titleArgs,
                bodyArgs = data.bodyArgs,
            )
        }
    }
    /**
     * Goes through navigate, so a screen that cannot go up closes its activity.
     */
    open fun navigateBack() {
        navigate(NavigationCommand.Back)
    }
    open fun finishActivity() {
        // The activity observes closeEvents and does the closing, so the fragment does not finish
        // the activity itself.
        activityViewModel.closeEvents.signalAsync()
    }
    open fun navigate(command: NavigationCommand) {
        val navController = findNavController()
        when (command) {
            is NavigationCommand.Back -> {
                // For example, on the first screen of the graph tryNavigateUp returns false and
                // the activity is asked to close.
                if (!navController.tryNavigateUp()) {
                    finishActivity()
                }
            }
            is NavigationCommand.To -> navController.navigateIfNotCurrent(command.direction)
            is NavigationCommand.BackTo -> navController.popBackStack(command.destinationId, false)
            is NavigationCommand.UnsafeTo -> navController.navigateSafely(command.direction)
            is NavigationCommand.ReOpen -> navController.navigateDirect(command.direction)
        else -> {}
        }
    }
    open fun onScreenReady() {}
    /** Fragment-result listeners; registered once in onCreate. */
    open fun registerResultListeners() {}
    /** Insets of an edge-to-edge screen; runs with [setupWindowInsets]. */
    open fun applyEdgeToEdge() {}
    /** Insets of a screen's own views; runs with [setupWindowInsets]. */
    open fun applyWindowInsets() {}
    /** Click listeners; runs after [setupListeners]. */
    open fun setupClickListeners() {}
    /** The views' first state, before any other set-up; runs first in onViewCreated. */
    open fun setInitialViewState() {}
    /** The screen's list; runs after [setupViews]. */
    open fun setupRecyclerView() {}
    /** The screen's back button; runs once the window insets are set up. */
    open fun setupBackButton() {}
    /** The screen's close button; runs with [setupBackButton]. */
    open fun setupCloseButton() {}
    /** Ties the screen's keyboard to its input field; runs once the window insets are set up. */
    open fun bindKeyboardVisibility() {}
    /**
     * startActivityOrElse runs the block only when the intent cannot be started.
     */
    fun startIntentWithFallback(intent: Intent) {
        // Shows a message when the intent cannot be started
        startActivityOrElse(intent) {
            viewModel.showMessageResId(2132018727)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any result listener is registered and before any
        // view exists.
        viewModel.onStart()
        registerResultListeners()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the fragment's layoutInflater rather than the inflater argument.
        _binding = bindingFactory(layoutInflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding because the fragment can outlive its view, for example on the
        // back stack.
        _binding = null
    }
    override fun onResume() {
        viewModel.onStop()
        super.onResume()
    }
    /**
     * Hook order matters: views and the list are set up before bindings and listeners, and
     * view-model observers come before screen observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setInitialViewState()
        setupViews()
        setupRecyclerView()
        setupBindings()
        setupListeners()
        setupClickListeners()
        observeViewModel()
        setupObservers()
        observeState()
        // A back press on the activity leads to the same back navigation as one from this
        // fragment's view model.
        activityViewModel.retryEvents.observe(viewLifecycleOwner) {
            navigateBack()
        }
        // Insets and the window-dependent back, close and keyboard hooks come after all observers,
        // and onPostSetup comes last.
        setupWindowInsets()
        applyEdgeToEdge()
        applyWindowInsets()
        setupBackButton()
        setupCloseButton()
        bindKeyboardVisibility()
        onPostSetup()
    }
}
