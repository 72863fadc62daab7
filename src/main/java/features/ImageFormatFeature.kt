/*
 * Describes an image-format HDR configuration whose capture output code is fixed at 1.
 */
package features

import app.config.hdr.HdrConfig

public class ImageFormatFeature : HdrConfig() {
    // 0 is JPEG, 1 is JPEG_R
    public val imageCaptureOutputFormat: Int = 1

    override fun getFeatureType(): FeatureType = FeatureType.IMAGE_FORMAT

    override fun toString(): String {
        // With the fixed code 1, this yields ImageFormatFeature(imageCaptureOutputFormat=JPEG_R).
        // Any code other than 0 or 1 prints as UNDEFINED with the number.
        val formatName = when (imageCaptureOutputFormat) {
            0 -> "JPEG"
            1 -> "JPEG_R"
            else -> "UNDEFINED($imageCaptureOutputFormat)"
        }
        return "ImageFormatFeature(imageCaptureOutputFormat=$formatName)"
    }
}
