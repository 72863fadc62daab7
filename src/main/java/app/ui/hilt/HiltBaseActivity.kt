/*
 * Adds Hilt activity-component wiring to a view-binding activity: a lazily built
 * ActivityComponentManager, a Hilt-wrapped view model factory, and a SavedStateHandleHolder. The
 * holder gets creation extras in onCreate and is cleared in onDestroy. The init block casts this
 * to MainActivity, so constructing any other subclass throws.
 */
package app.ui.hilt

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseActivity
import com.solrolio.view.activity.main.MainActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

abstract class HiltBaseActivity<VB : ViewBinding>(
    inflater: (LayoutInflater) -> VB
) : BaseActivity<VB>(inflater), GeneratedComponentManager<Any> {

    var viewModelHolder: SavedStateHandleHolder? = null
    val componentLock = Any()

    @Volatile
    var componentManager: ActivityComponentManager? = null

    var injected = false

    init {
        @Suppress("LeakingThis")
        addOnContextAvailableListener(ContextAvailableListener(this as MainActivity))
    }

    final override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * This is double-checked: the volatile field is read without the lock, then read again inside
     * it, so concurrent first calls build only one manager.
     */
    fun componentManager(): ActivityComponentManager =
        componentManager ?: synchronized(componentLock) {
            componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val factory = super.defaultViewModelProviderFactory
            // The superclass factory is passed into Hilt's activity factory as its delegate.
            return DefaultViewModelFactories.getActivityFactory(this, factory)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup runs only when the application is a Hilt component manager. Otherwise
        // viewModelHolder stays null.
        if (application is GeneratedComponentManager<*>) {
            // The holder lives in the activity-retained view model, so it survives recreation.
            val holder = componentManager().savedStateHandleHolder
            viewModelHolder = holder
            // Fill in the creation extras only when none are set yet
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // The safe call covers activities whose onCreate skipped setup because the application is
        // not a GeneratedComponentManager.
        viewModelHolder?.clear()
    }
}
