package sdk.feature

/** Time values read when the platform can't give them. */
object TimeConstants {
    /** The System.nanoTime() reading when this class was first used: the closest known process start. */
    val fallbackStartNanos: Long = System.nanoTime()
}
