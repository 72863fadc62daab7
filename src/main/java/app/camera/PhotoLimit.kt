package app.camera

/** How many photos one visit to the camera screen may take. */
data class PhotoLimit(val maxCount: Int)
