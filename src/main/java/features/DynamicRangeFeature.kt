/*
 * Describes a dynamic-range HDR configuration whose format is fixed to VideoFormat.HDR.
 * VideoFormat.SDR is exposed as a static field for Java callers through @JvmField.
 */
package features

import app.config.hdr.HdrConfig
import video.VideoFormat

public class DynamicRangeFeature : HdrConfig() {
    public val dynamicRange: VideoFormat = VideoFormat.HDR

    override fun getFeatureType(): FeatureType = FeatureType.DYNAMIC_RANGE

    override fun toString(): String = "DynamicRangeFeature(dynamicRange=$dynamicRange)"

    public companion object {
        @JvmField
        public val sdrRange: VideoFormat = VideoFormat.SDR
    }
}
