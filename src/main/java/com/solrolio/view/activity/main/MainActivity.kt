/*
 * Hosts the app's navigation screen. It fades out the splash screen, passes notification intents
 * to the view model, and starts or re-initialises Branch deep-link sessions. It also turns view
 * model events into navigation, offline-banner animation and location service start or stop. The
 * Branch session is set up in onStart from the current intent's data. onNewIntent first stores the
 * new intent so that later reads see it, and re-initialises only when the force-new-session extra
 * is true. Every observer in observeViewModel uses this activity as its lifecycle owner.
 */
package com.solrolio.view.activity.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import androidx.activity.viewModels
import app.camera.AnimationPresets
import app.camera.ViewAnimationHolder
import app.ui.hilt.DestinationChangedListener
import app.ui.hilt.HiltBaseActivity
import app.binding.ProgressOverlayBinding
import com.solrolio.R
import androidx.core.splashscreen.SplashScreenViewProvider
import dagger.hilt.android.AndroidEntryPoint
import deeplink.DeepLinkState
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import io.branch.referral.Branch
import io.branch.referral.PrefHelper
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import androidx.navigation.NavOptions
import timber.log.Timber
import app.ui.applySettings
import app.ui.navigateToIdSafely
import app.ui.startLocationService
import app.ui.stopLocationService
import app.clockin2.MainActivityViewModel
import androidx.navigation.Navigation

@AndroidEntryPoint
class MainActivity :
    HiltBaseActivity<ProgressOverlayBinding>(ProgressOverlayBinding::inflate) {
    /**
     * Shared deep-link state: onStart gives it this activity, and it supplies the one init
     * listener used by both init and reInit.
     */
    @Inject
    lateinit var branchIoSessionManager: DeepLinkState

    override val viewModel: MainActivityViewModel by viewModels()

    @Inject
    lateinit var splashScreenHelper: ViewAnimationHolder

    /**
     * Two animations start together: the icon fades out over one second after a 250 ms delay,
     * while the whole splash view fades and scales with an anticipate-overshoot curve.
     */
    override fun removeSplashScreen(splashScreenViewProvider: SplashScreenViewProvider) {
        try {
            val iconAnimationStep = AnimationPresets.TimedAnimationStep(
                durationMillis = TimeUnit.SECONDS.toMillis(1),
                delayMillis = 250,
                interpolator = FastOutSlowInInterpolator(),
                endAction = {} // No action on end for the first step
            )
            // This step's end action is empty, so the icon fade never removes the splash screen on
            // its own.
            splashScreenViewProvider.iconView.animate().applySettings(iconAnimationStep)
                .alpha(0f)
                .start()

            // The end action that calls remove() belongs only to this second animation.
            val brandingAnimationStep = AnimationPresets.OvershootAnimationStep(
                interpolator = AnticipateOvershootInterpolator(),
                withEndAction = { splashScreenViewProvider.remove() }
            )
            splashScreenViewProvider.view.animate()
                .applySettings(brandingAnimationStep)
                .alpha(0f)
                .scaleX(brandingAnimationStep.pivotX)
                .scaleY(brandingAnimationStep.pivotY)
                .start()
        } catch (e: java.lang.Exception) {
            // A failure is logged and the splash screen is removed here, since the branding end
            // action may never run.
            Timber.e(e.localizedMessage)
            splashScreenViewProvider.remove()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 29 and below, when the activity is recreated from saved state, setTheme runs
        // before super.onCreate so the theme is in place before the base class builds its views.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && savedInstanceState != null) {
            setTheme(R.style.Theme_App_Starting)
        }
        super.onCreate(savedInstanceState)
        // The launching intent goes to the view model on every creation, including recreation
        // after a configuration change.
        viewModel.handleNotificationIntent(this.intent)
    }

    override fun applySystemBarStyles() {
        super.applySystemBarStyles()
        binding.offlineView.useForcingToVisibility = true
    }

    override fun onNewIntent(
        intent: Intent,
    ) {
        super.onNewIntent(intent)
        // This assignment must come before the Branch checks below, because they read this.intent
        // rather than the parameter.
        this.intent =
            intent // use updated intent next time you handle intent
        viewModel.handleNotificationIntent(intent)
        val sessionManager = branchIoSessionManager
        Timber.d("\u26d3\ufe0fBranchIO. onNewIntent. Has branch_force_new_session: ${this.intent.hasExtra("branch_force_new_session")}")
        // Re-initialisation happens only when the extra is present and true; a missing or false
        // extra keeps the session that onStart began.
        if (this.intent.hasExtra("branch_force_new_session") &&
            this.intent.getBooleanExtra("branch_force_new_session", false)
        ) {
            val builder = Branch.sessionBuilder(this)
            val initListener = sessionManager.branchReferralInitListener
            PrefHelper.Debug("InitSessionBuilder setting BranchReferralInitListener withCallback with $initListener")
            builder.withCallback(initListener)
            // Unlike onStart, no data is passed here, so reInit gets only the callback.
            builder.reInit()
        }
    }

    override fun onStart() {
        super.onStart()
        val sessionManager = branchIoSessionManager
        Timber.d("\u26d3\ufe0fBranchIO. Service init() started")
        // The listener is set before builder.init() so callbacks from that initialisation reach this
        // activity.
        sessionManager.activity = this
        // A new session builder is created on every onStart, so returning to the foreground starts
        // Branch initialisation again.
        val builder = Branch.sessionBuilder(this)
        val initListener = sessionManager.branchReferralInitListener
        PrefHelper.Debug("InitSessionBuilder setting BranchReferralInitListener withCallback with $initListener")
        builder.withCallback(initListener)
        // If the intent or its data is null, null is passed to withData.
        val data = this.intent?.data
        PrefHelper.Debug("InitSessionBuilder setting withData with $data")
        builder.withData(data)
        builder.init()
    }

    override fun onBindingReady() {
        // The refresh button restarts the network speed check on the view model's scope, passing
        // true to the provider's start method.
        binding.offlineView.onRefreshBtnClicked = {
            val networkSpeedMonitor = viewModel.networkStateProvider
            Timber.d("Immediately network speed check called")
            networkSpeedMonitor.networkSpeedProvider.start(networkSpeedMonitor.scope, true)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            // GONE rather than INVISIBLE, so the progress overlay takes no layout space while
            // idle.
            loadingState.observe(this@MainActivity) { isLoading: Boolean ->
                binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            launchPointEvent.observe(this@MainActivity) {
                // The non-null assertion throws if the event ever emits null.
                val launchPoint = it!!
                val navController = Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment)
                // popUpTo launchFragment with inclusive true removes the launch screen from the
                // back stack, so Back never returns to it.
                val navOptions = NavOptions.Builder().setPopUpTo(R.id.launchFragment, true).build()
                navController.navigate(launchPoint.destinationId, launchPoint.destinationArgs, navOptions)
                navController.addOnDestinationChangedListener(DestinationChangedListener(this@MainActivity))
            }
            rebootEvent.observe(this@MainActivity) {
                Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment).navigate(R.id.rebootFragment, null, null)
            }
            unitEvent.observe(this@MainActivity) {
                Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment).navigate(R.id.unitFragment, null, null)
            }
            deprecatedVersionEvent.observe(this@MainActivity) {
                Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment).navigateToIdSafely(R.id.fragmentGlobalDeprecatedUpdate)
            }
            loadingState4.observe(this@MainActivity) { isVisible ->
                binding.offlineView.apply {
                    val visible = isVisible!!
                    // Any running animation is cancelled first so the new visibility animation
                    // does not compete with the old one.
                    animator?.cancel()

                    when {
                        // The mapping is inverted: true animates the content hidden and false
                        // animates it shown; the two branches cover every Boolean.
                        visible -> animateContentVisibility(false)
                        !visible -> animateContentVisibility(true)
                    }
                }
            }
            badgeCountState.observe(this@MainActivity) { badgeCount ->
                binding.offlineView.apply {
                    // The badge count becomes the offline view's title; a null value throws at the
                    // assertion.
                    title = badgeCount!!
                }
            }
            autoClockInEvent.observe(this@MainActivity) {
                binding.offlineView.apply {
                    // The running animation is cancelled only when no visibility change is
                    // pending, so a queued show or hide is allowed to finish.
                    if (!visibilityPending) animator?.cancel()
                }
            }
            noAccessEvent.observe(this@MainActivity) {
                Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment).navigateToIdSafely(R.id.no_access_fragment)
            }
            syncDoneEvent.observe(this@MainActivity) {
                Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment).navigateToIdSafely(R.id.clock_in_menu_fragment)
            }
            autoClockInStartedEvent.observe(this@MainActivity) {
                // Starting auto clock-in starts the location service from this activity;
                // locationStoppedEvent stops it below.
                this@MainActivity.startLocationService()
            }
            locationStoppedEvent.observe(this@MainActivity) {
                this@MainActivity.stopLocationService()
            }
            openLocationPermissionLevelSettingsEvent.observe(this@MainActivity) {
                // Opens this package's app settings screen, built from packageName, so the user
                // can change the location permission level.
                startActivity(app.core.IntentFactory.createAppSettingsIntent(packageName))
            }
        }
    }
}
