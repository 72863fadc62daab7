package app.ui

/**
 * Function object with an empty invoke, passed where an action is required.
 */
class NoOpCallback: () -> Unit {
    override fun invoke() {}
}
