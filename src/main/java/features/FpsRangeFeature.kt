/*
 * Describes an FPS-range HDR configuration pinned to 60 to 60 fps. Its companion exposes a static
 * 30 to 30 fps Range for Java callers.
 */
package features

import android.util.Range
import app.config.hdr.HdrConfig

public class FpsRangeFeature : HdrConfig() {
    public val minFps: Int = 60
    public val maxFps: Int = 60

    override fun getFeatureType(): FeatureType = FeatureType.FPS_RANGE

    override fun toString(): String = "FpsRangeFeature(minFps=$minFps, maxFps=$maxFps)"

    public companion object {
        @JvmField
        public val defaultFpsRange: Range<Int> = Range(30, 30)
    }
}
