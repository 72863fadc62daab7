package app.view.toggle

// Default toggle listener that does nothing.
object NoOpToggleListener : (Boolean) -> Unit {
    /**
     * A shared singleton, so a default listener costs no allocation per view.
     */
    override fun invoke(value: Boolean) {}
}
