package app.geofence

/**
 * Zoom callback that does nothing.
 */
object ZoomHandler : (Double) -> Unit {

    /**
     * Every zoom value passed here, including NaN, is accepted and discarded.
     */
    override fun invoke(zoom: Double) {
    }

}
