package app.ui

/**
 * Callback object whose invoke does nothing, for listeners that require an action.
 */
class NoOpAction2: () -> Unit {
    override fun invoke() {}
}
