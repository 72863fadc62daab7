package app.view.toggle

import android.view.View

// Default click listener that does nothing.
object NoOpClickListener : (View) -> Unit {
    /**
     * A shared singleton, so a default listener costs no allocation per view.
     */
    override fun invoke(view: View) {}
}
