package app.di

import androidx.media3.exoplayer.ExoPlayer
import dagger.internal.Preconditions
import com.solrolio.view.fragment.introVideo.IntroVideoFragment
import com.solrolio.view.fragment.launchPoint.LaunchPointFragment

/**
 * Fills fields on fragments and dialogs that already exist, one inject method per screen type.
 * Each method reads its values from appComponent at call time, so the fields are only set once the
 * matching inject method has run. Every `.get()` is a separate provider call on each injection.
 * Whether two screens get the same instance is up to the provider, not this class.
 */
class FragmentInjectorImpl(
    val appComponent: AppComponent,
    clientComponent: ClientComponentImpl,
    val subcomponentFactory: ActivityComponentImpl
) : FragmentInjector {

    /** A fragment's view models come from its activity's factory, keyed the same way. */
    override fun getHiltInternalFactoryFactory() = subcomponentFactory.hiltInternalFactoryFactory

    override fun inject(fragment: LaunchPointFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
    }

    /**
     * Builds the video player here rather than taking it from appComponent. The player is tied to
     * this one injection of this one screen.
     */
    override fun inject(fragment: IntroVideoFragment) {
        fragment.intentUtils = appComponent.intentUtilsProvider.get()
        val context = appComponent.contextSource.value as AppContext
        Preconditions.checkNotNullFromProvides(context)
        // A new ExoPlayer is built on every call, using the app context rather than the
        // fragment's. This way the player keeps no reference to the fragment's activity. ExoPlayer
        // holds decoders and a playback thread until release() is called on it, so whoever owns
        // the player field has to release it. Running this method twice on the same fragment
        // replaces the field with a second player, and the first one is then no longer reachable
        // from the fragment.
        fragment.player = ExoPlayer.Builder(context).build()
    }

    /**
     * The argument-less inject() of the dialogs without injected fields (AssignEmployeesDialog,
     * SelectEmployeesForExportWorkLogBottomSheetDialog, DeleteTravelTimeDialog,
     * AutoClockInOutBottomSheetDialog): their bases call it, and there is nothing to set.
     */
    override fun inject() {
    }
}
