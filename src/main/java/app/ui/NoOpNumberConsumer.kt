package app.ui

/**
 * Int consumer whose invoke ignores its argument and does nothing.
 */
class NoOpNumberConsumer : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
