/*
 * Gives screen view models a shared set of one-shot event streams for toasts, dialogs, snackbars,
 * navigation, results and resets, and helpers that post to them. Dependencies are lateinit fields
 * assigned after construction. resource must be set before an offline path or a shown error dialog
 * runs, since those read strings from it. Errors go through showError, which builds a dialog, or
 * showInternalError, which builds a snackbar; both clear the loading flag before deciding whether
 * to show anything. Most posts use postValue, so observers and isLoading see the new value later
 * on the main thread, not at the call.
 */
package app.onboarding3

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.core.EventBus
import app.di.BackendErrorAction
import app.errors.ErrorPayload
import app.livedata.SingleLiveEvent
import logging.Logger
import app.media.capture.NetworkStateMonitor
import app.ui.signalAsync
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceError
import com.solrolio.entity.navigation.NavigationCommand
import com.solrolio.entity.snackbar.SnackbarData
import com.solrolio.enums.ErrorType
import com.solrolio.enums.NetworkState
import com.solrolio.enums.SnackbarType
import androidx.navigation.NavDirections

abstract class BaseViewModel : ViewModel() {

    /**
     * Read by runWhenOnline's offline branch and by showError when it has a message; reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var resource: Resources
    lateinit var appEventBus: EventBus
    /**
     * Unlike resource, this one may stay unassigned, because whenNetworkState tests it with
     * isInitialized before reading it.
     */
    lateinit var networkStateProvider : NetworkStateMonitor
    /**
     * A subclass that sets this to false makes showError drop NO_NETWORK errors; it is read
     * through isNetworkRequired, which can itself be overridden.
     */
    open val networkRequired = true

    val toastMessages = SingleLiveEvent<String>()
    val messageResId  = SingleLiveEvent<Int>()
    /**
     * Set synchronously at construction, so observers get false at once rather than null until the
     * first post.
     */
    val loadingState  = SingleLiveEvent<Boolean>().apply { setValue(false) }
    val navigationCommands        = SingleLiveEvent<NavigationCommand>()
    val closeEvents        = SingleLiveEvent<Unit>()
    val retryEvents        = SingleLiveEvent<Unit>()
    val dismissEvents      = SingleLiveEvent<Unit>()
    val resetEvents        = SingleLiveEvent<Unit>()
    val resultEvents       = SingleLiveEvent<Pair<String, Bundle>>()
    val resultCodeEvents   = SingleLiveEvent<Int>()
    val snackbarMessages   = SingleLiveEvent<String>()
    val alertDialogs = SingleLiveEvent<Triple<String, String, String>>()
    val openSettingsEvents     = SingleLiveEvent<Unit>()
    /**
     * Holds title, message and a flag; showError fills them with the error_title string, the
     * message and true.
     */
    val errorDialogs      = SingleLiveEvent<Triple<String, String, Boolean>>()
    /**
     * Holds title resource, body resource and a flag, posted by showStatusSnackbar.
     */
    val errorSnackbars     = SingleLiveEvent<Triple<Int, Int, Boolean>>()
    val snackbarData      = SingleLiveEvent<SnackbarData>()

    /**
     * postValue applies false later on the main thread, so isLoading called right after can still
     * return true.
     */
    open fun hideLoading() { loadingState.postValue(false) }

    // Does nothing while the network state provider has not been injected yet.
    fun whenNetworkState(
        online: () -> Unit,
        offline: () -> Unit
    ) {
       if (::networkStateProvider.isInitialized)
        // SLOW_CONNECTION is handled as offline, and any other state runs neither callback.
        when (networkStateProvider.networkState) {
                   NetworkState.ONLINE -> online()
                NetworkState.OFFLINE -> offline()
                NetworkState.SLOW_CONNECTION -> offline()
                else -> Unit
        }
    }

    /**
     * On the offline path, slow connections included, it posts a NO_NETWORK BackendErrorAction as
     * a navigation command instead of running action; with no provider, neither happens.
     */
    fun runWhenOnline(
        action: () -> Unit,

    ) = whenNetworkState(action, offline = {
        navigationCommands.postValue(
           com.solrolio.entity.navigation.NavigationCommand.UnsafeTo(
               BackendErrorAction(
                   com.solrolio.enums.ErrorType.NO_NETWORK,
                   resource.getString(R.string.network_error_msg)
               )
           )
       )
    })



    /**
     * Same effect as requestReset, a signal on resetEvents; onReset goes through this one and
     * resetState through requestReset.
     */
    fun triggerResetNow() {
        resetEvents.signalAsync()
    }

    fun requestReset() {
        resetEvents.signalAsync()
    }

    /**
     * Resource ids go on messageResId and plain strings on toastMessages, so a screen has to
     * observe both.
     */
    fun showToast(resId: Int) { messageResId.postValue(resId) }

    /** The name most screens call [showToast] with a string resource by. */
    fun showMessageResId(resId: Int) = showToast(resId)

    /** Links to open in an external app: screens read them here, the bottom sheets as [snackbarMessages]. */
    val openExternalEvents: SingleLiveEvent<String> get() = snackbarMessages

    /** Called by the screen from its own onStart and onStop. */
    open fun onStart() {}

    open fun onStop() {}

    fun showToast(message: String) { toastMessages.postValue(message) }

    open fun onViewCreated() {}

    fun openSettings() { openSettingsEvents.signalAsync() }

    open fun onDestroyView() {}

    open fun isNetworkRequired(): Boolean = networkRequired

    /**
     * True only when the applied value is exactly true; after showLoading it still reads false
     * until the post is applied.
     */
    fun isLoading() = loadingState.value == true

    fun navigateTo(direction: NavDirections) { navigationCommands.postValue(NavigationCommand.To(direction)) }

    /** The older view models' names for [navigateTo] and [requestReset]. */
    fun navigate(direction: NavDirections) = navigateTo(direction)

    fun resetState() = requestReset()

    /**
     * Clears the spinner, signals a reset, then posts Back, so loading left from a pending call
     * does not outlive the screen; each goes to its own event stream.
     */
    fun navigateBack() {
        loadingState.postValue(false)
        resetEvents.signalAsync()
        navigationCommands.postValue(NavigationCommand.Back)
    }

    /** Closes the screen, as its close button does. */
    fun close() = navigateBack()

    /** Runs a screen's action; a failure goes to [errorHandler] instead of the caller. */
    fun execute(action: () -> Unit, errorHandler: ErrorHandler = ErrorHandler(this)) =
        try { action() } catch (e: Exception) { errorHandler(e) }

    /** Shows a failed action's message on the screen of [viewModel]. */
    class ErrorHandler(private val viewModel: BaseViewModel) : (Exception) -> Unit {
        /**
         * A null message becomes empty, and showError shows no dialog for an empty message, so
         * such a failure only hides the loading indicator.
         */
        override fun invoke(e: Exception) = viewModel.showInternalErrorMessage(e.message.orEmpty())
    }

    fun navigateBackTo(fragmentId: Int) { navigationCommands.postValue(NavigationCommand.BackTo(fragmentId)) }

    /**
     * Signals retry first, then reset, on two separate streams.
     */
    open fun onRetryClicked() { retryEvents.signalAsync();resetEvents.signalAsync() }

    /**
     * Subclasses can override this; the default only signals resetEvents.
     */
    open fun onReset() { triggerResetNow() }

    /**
     * Posts the link unchanged on linkEvents.
     */
    fun openLink(link: String) { linkEvents.postValue(link) }

    /**
     * Cancelled executions and errors that carry an error body get no dialog here. Any
     * additionalInternalMessage is logged under http_error_tag. Loading is hidden last in every
     * case, even after showError hid it. Example: NO_NETWORK with no body, on a screen whose
     * isNetworkRequired is false, reaches showError, which returns with no dialog.
     */
    fun <E : ErrorPayload> handleError(error: DataSourceError<E>) {
        if (error.errorType != ErrorType.EXECUTION_CANCELED &&
            error.errorBody == null
        ) {
            showError(error.errorType, error.message)
        }
        error.additionalInternalMessage?.let {
            Logger.log("http_error_tag", it)
        }
        hideLoading()
    }

    /**
     * The key goes first and the bundle second in the posted Pair.
     */
    fun postResult(bundle: Bundle, resultKey: String) { resultEvents.postValue(Pair(resultKey, bundle)) }

    /** The screens' names for [postResult], and for running an action built around this view model. */
    fun sendResult(bundle: Bundle, resultKey: String) = postResult(bundle, resultKey)
    fun navigateBackWithResult(bundle: Bundle, resultKey: String) = postResult(bundle, resultKey)
    /**
     * Runs action on the caller's thread and drops its result; unlike execute, any exception
     * reaches the caller.
     */
    fun dispatch(action: () -> Any?) { action() }

    fun showLoading() { loadingState.postValue(true) }

    /**
     * Hides loading before any early return, so a suppressed error still clears the spinner.
     */
    fun showError(errorType: ErrorType, message: String) {
        hideLoading()
        // A NO_NETWORK error is dropped when the screen does not need the network.
        if (errorType == ErrorType.NO_NETWORK && !isNetworkRequired()) return
        // An empty message shows nothing; otherwise the dialog's title comes from error_title and
        // its flag is true.
        if (message.isNotEmpty()) errorDialogs.postValue(Triple(resource.getString(R.string.error_title), message, true))
    }

    fun showInternalErrorSnackbar(messageResId: Int) {
        showInternalError(messageResId)
    }

    /**
     * Goes through showError, so it yields a dialog rather than a snackbar, and an empty message
     * shows nothing.
     */
    fun showInternalErrorMessage(message: String) {
        showError(ErrorType.INTERNAL_ERROR, message)
    }

    /**
     * The title gets no format args; only the body is formatted.
     */
    fun showSnackbarWithArgs(titleRes: Int, bodyRes: Int, type: SnackbarType, bodyArgs: Array<Any> = emptyArray()) {
        showSnackbar(titleRes, bodyRes, type, arrayOf(), bodyArgs)
    }


    /**
     * Packs the arguments into SnackbarData in the order given.
     */
    fun showSnackbar(titleRes: Int, bodyRes: Int, type: SnackbarType, titleArgs: Array<Any>, bodyArgs: Array<Any>) {
        snackbarData.postValue(SnackbarData(titleRes, bodyRes, type,titleArgs,bodyArgs))
    }


    /**
     * Builds a snackbar from a resource id, where showError builds a dialog from a string; both
     * hide loading first.
     */
    fun showInternalError(bodyRes: Int) {
        val errorType = ErrorType.INTERNAL_ERROR
        hideLoading()
        if (errorType == ErrorType.NO_NETWORK && !isNetworkRequired())
            return
        // Posts error_title with bodyRes and the flag set to true.
        showStatusSnackbar(
            messageResId = R.string.error_title,
            messageBodyResId =  bodyRes,
            isUnauthorizedError = true,
        )
    }

    fun showStatusSnackbar(messageResId: Int, messageBodyResId: Int, isUnauthorizedError: Boolean) {
        errorSnackbars.postValue(
            Triple(
                messageResId,
                messageBodyResId,
                isUnauthorizedError
            )
        )
    }

    /** Dispara um evento sem valor em dismissEvents. */
    fun emitDismiss() { dismissEvents.signalAsync() }

    /**
     * Declared last, but property initializers run during construction, so it exists before
     * openLink or any other method can post to it.
     */
    val linkEvents      = SingleLiveEvent<String>()

}
