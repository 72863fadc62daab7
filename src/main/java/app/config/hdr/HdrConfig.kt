/*
 * Forces a fixed set of CameraX dynamic-range and feature-group values to be evaluated once, when
 * HdrConfig's companion object is first initialized; each result is discarded, so the only effect
 * is the loading and initialization those expressions trigger.
 */
package app.config.hdr

import androidx.camera.core.DynamicRange
import androidx.camera.core.ExperimentalSessionConfig
import androidx.camera.core.featuregroup.GroupableFeature
import androidx.camera.core.featuregroup.impl.feature.FpsRangeFeature
import androidx.camera.core.featuregroup.impl.feature.VideoStabilizationFeature

abstract class HdrConfig {
    @OptIn(ExperimentalSessionConfig::class)
    companion object {
        // Initializes the referenced feature classes together with this one
        init {
            DynamicRange.SDR
            DynamicRange.HLG_10_BIT
            GroupableFeature.HDR_HLG10
            FpsRangeFeature(60, 60)
            VideoStabilizationFeature.StabilizationMode.OFF
            VideoStabilizationFeature.StabilizationMode.OFF
            VideoStabilizationFeature(VideoStabilizationFeature.StabilizationMode.PREVIEW)
            GroupableFeature.IMAGE_ULTRA_HDR
        }
    }
}
