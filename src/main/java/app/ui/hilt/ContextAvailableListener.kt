/*
 * Runs the activity's member injection as soon as its context becomes available.
 */
package app.ui.hilt

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.di.AuthViewModel
import com.solrolio.view.activity.main.MainActivity

/**
 * Injects the activity once its context is available, before onCreate runs.
 */
class ContextAvailableListener(private val activity: MainActivity) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        // The activity's injected flag keeps injection to one run, even if the listener fires
        // again.
        if (!activity.injected) {
            activity.injected = true
            (activity.generatedComponent() as AuthViewModel).injectMainActivity(activity)
        }
    }
}
