package app.navigation

/**
 * Item id listener that ignores every value it receives.
 */
class NoOpIntListener : Function1<Int, Unit> {
  companion object {
    /**
     * The listener holds no state, so callers can share this one instance.
     */
    val INSTANCE = NoOpIntListener()
  }

  override fun invoke(value: Int) {
  }
}
