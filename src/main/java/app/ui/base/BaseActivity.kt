/*
 * Provides a base activity that inflates its view binding lazily, wraps its context with the app
 * language, and turns a view model's LiveData events into toasts, navigation, back presses and
 * keyboard hiding. onCreate fixes the order: splash screen setup, content view, system bar styles,
 * observers, the onBindingReady hook, viewModel.onStart, and finally registration of the back
 * callback. That callback sends back presses to the view model. Close events briefly disable it so
 * that a real back dispatch can reach other handlers.
 */
package app.ui.base

import android.view.LayoutInflater
import android.widget.Toast
import androidx.lifecycle.Observer
import app.db.util.ExitAnimationListener
import app.onboarding3.BaseViewModel
import app.permission.PermissionActivity
import app.ui.navigateDirect
import app.ui.navigateIfNotCurrent
import app.ui.navigateSafely
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.SystemBarStyle
import kotlin.jvm.internal.FunctionAdapter
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import com.solrolio.R
import androidx.activity.enableEdgeToEdge

/**
 * bindingFactory is normally a generated binding's inflate function, called once with this
 * activity's layoutInflater.
 */
abstract class BaseActivity<VB : ViewBinding>(
    private val bindingFactory: (LayoutInflater) -> VB
) : PermissionActivity() {

    private val enableEdgeToEdge: Boolean = true

    /**
     * Inflated on first access, which onCreate triggers through setContentView; later reads return
     * the same instance.
     */
    val binding: VB by lazy {
        bindingFactory.invoke(layoutInflater)
    }

    /**
     * Supplies every LiveData observed in observeViewModel and receives onStart from onCreate.
     */
    abstract val viewModel: BaseViewModel

    /**
     * Wrapping here, before any resource lookup, makes strings and layouts resolve in the app
     * language.
     */
    override fun attachBaseContext(newBase: android.content.Context) {
        super.attachBaseContext(app.core.LocaleContextWrapper.wrapWithAppLanguage(newBase))
    }

    /**
     * Runs after the observers are attached and before viewModel.onStart.
     */
    open fun onBindingReady() = Unit

    /**
     * Observe ViewModel events with lifecycle awareness.
     * Override to add specific observations.
     */
    protected open fun observeViewModel() {
        // Observers are tied to this activity's lifecycle; a value that is not a String makes the
        // cast throw ClassCastException.
        viewModel.toastMessages.observe(this, ObserverAdapter { message ->
            Toast.makeText(this, message as String, Toast.LENGTH_SHORT).show()
        })

        // The Int selects the Toast.makeText overload that treats it as a string resource id.
        viewModel.messageResId.observe(this, ObserverAdapter { messageResId ->
            Toast.makeText(this, messageResId as Int, Toast.LENGTH_SHORT).show()
        })

        // Each command subtype maps to one NavController helper; BackTo pops back to destinationId
        // with inclusive false, so that destination stays on top.
        viewModel.navigationCommands.observe(this, ObserverAdapter { command ->
            val commandContent = command as com.solrolio.entity.navigation.NavigationCommand
            // Looked up on every command, so it needs the nav_host_fragment view to exist in the
            // current layout.
            val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
            when (commandContent) {
                is com.solrolio.entity.navigation.NavigationCommand.To -> navController.navigateIfNotCurrent(commandContent.direction)
                is com.solrolio.entity.navigation.NavigationCommand.Back -> navController.popBackStack()
                is com.solrolio.entity.navigation.NavigationCommand.BackTo -> navController.popBackStack(
                    commandContent.destinationId,
                    false
                )

                is com.solrolio.entity.navigation.NavigationCommand.ReOpen -> navController.navigateDirect(commandContent.direction)
                is com.solrolio.entity.navigation.NavigationCommand.UnsafeTo -> navController.navigateSafely(commandContent.direction)
            }
        })

        // With backCallback disabled, onBackPressed skips onRetryClicked and falls through to
        // earlier callbacks or the activity's default finish. Without this, the close event would
        // loop back into the view model.
        viewModel.closeEvents.observe(this, ObserverAdapter {
            // Dispatch back without routing it through this activity's own callback
            val onBackPressedRef = OnBackPressedRef(0, onBackPressedDispatcher, OnBackPressedDispatcher::class.java, "onBackPressed", "onBackPressed()V", 0)
            backCallback.isEnabled = false
            try {
                onBackPressedRef.invoke()
            } finally {
                // The finally block re-enables the callback even if the dispatch throws, so later
                // back presses still reach the view model.
                backCallback.isEnabled = true
            }
        })

        // Hides the soft keyboard by using the content view's window token; a null token leaves
        // the keyboard as it is.
        viewModel.resetEvents.observe(this, ObserverAdapter {
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
            imm.hideSoftInputFromWindow(findViewById<android.view.View>(android.R.id.content)?.windowToken, 0)
        })
    }

    /**
     * binding must exist before setContentView, and backCallback is added last. Callbacks added
     * later take precedence over earlier ones.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // enableEdgeToEdge is always true, so exactly one branch runs: installSplashScreen picks the
        // implementation for the API level (31+ or older) and installs it.
        if (enableEdgeToEdge && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // ActivityHook always returns false, so the splash screen is not held on screen by
            // this condition.
            installSplashScreen().apply {
                setOnExitAnimationListener(ExitAnimationListener(this@BaseActivity))
                setKeepOnScreenCondition(ActivityHook(this@BaseActivity))
            }
        } else if (enableEdgeToEdge) {
            // Pre-Android 12: Handle splash screen directly
            installSplashScreen().apply {
                setOnExitAnimationListener(ExitAnimationListener(this@BaseActivity))
                setKeepOnScreenCondition(ActivityHook(this@BaseActivity))
            }
        }

        // First read of binding, which inflates the layout.
        setContentView(binding.root)
        applySystemBarStyles()
        observeViewModel()
        onBindingReady()
        viewModel.onStart()
        // Registered with this activity as lifecycle owner, so it is active only while the
        // activity is started and is removed on destroy.
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    /**
     * Default edge-to-edge system bar setup.
     */
    protected open fun applySystemBarStyles() {
        // SystemBarStyle's default dark-mode check: night mode from the configuration
        val detectDarkMode = { resources: android.content.res.Resources ->
            (resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
                android.content.res.Configuration.UI_MODE_NIGHT_YES
        }
        // Both styles use transparent scrims and the same night-mode check to pick dark or light
        // bar content.
        val lightSystemBarStyle = SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT, detectDarkMode)
        val darkSystemBarStyle = SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT, detectDarkMode)

        val decorView = window.decorView
        detectDarkMode.invoke(decorView.resources)
        val statusBarIsDark = false
        detectDarkMode.invoke(decorView.resources)
        val navigationBarIsDark = false

        // enableEdgeToEdge picks the implementation by API level (30+, 29, 28, then anything older),
        // applies both bar styles to the window and its decor view, then adjusts the window.
        enableEdgeToEdge(lightSystemBarStyle, darkSystemBarStyle)
    }

    /**
     * Adapts a plain lambda to Observer and exposes that lambda as its function delegate.
     */
    private class ObserverAdapter(
        private val function: (Any?) -> Unit
    ) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Two adapters wrapping the same lambda compare equal, so removeObserver can match a
         * separately created adapter; hashCode follows the same function.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> &&
                    other is FunctionAdapter &&
                    function == other.functionDelegate
        }

        override fun hashCode(): Int = function.hashCode()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStop()
    }

    /**
     * Disconnects the socket connection each time the activity stops.
     */
    override fun onStop() {
        super.onStop()
        (viewModel as app.clockin2.MainActivityViewModel).socketIoManager.disconnect()
    }

    /**
     * Removes the splash screen view.
     * Override to customize splash screen dismissal behavior.
     */
    open fun removeSplashScreen(splashScreenViewProvider: SplashScreenViewProvider) {
        // The default removes the splash view at once; an override can animate first and then call
        // remove.
        splashScreenViewProvider.remove()
    }

    /**
     * Routes back presses to the view model.
     */
    @Suppress("UNCHECKED_CAST")
    val backCallback = BackPressCallback(this as BaseActivity<ViewBinding>)

}
