package app.geofence

/**
 * Scale callback that does nothing.
 */
object ScaleHandler : (Double) -> Unit {

    /**
     * This is one shared instance, and every scale value passed in is discarded.
     */
    override fun invoke(scale: Double) {
    }

}
