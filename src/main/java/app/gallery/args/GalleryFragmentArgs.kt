/*
 * Holds the navigation arguments for the gallery screen: a photo array, an optional reference id
 * and a start position, which fromBundle rebuilds from a Bundle. Because photos is an array,
 * equals, hashCode and toString are overridden to compare, hash and print its contents rather than
 * its identity.
 */
package app.gallery.args

import android.os.Bundle
import app.navargs.BundleArgs
import androidx.navigation.NavArgs
import com.solrolio.entity.photo.solroLio.Photo

data class GalleryFragmentArgs(val photos: Array<Photo>, val refId: String?, val position: Int) :
    NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalleryFragmentArgs) return false
        return if (!this.photos.contentEquals(other.photos)) false
        else if (this.refId != other.refId) false
        else this.position == other.position
    }

    override fun hashCode(): Int {
        var result = 0

        // hashCode uses the same three fields as equals, in the same order, so args that are equal
        // also hash alike.
        result = 31 * result + this.photos.contentHashCode()

        result = 31 * result + (this.refId?.hashCode() ?: 0)

        result = 31 * result + this.position.hashCode()

        return result
    }

    override fun toString(): String {
        return "GalleryFragmentArgs(" +
            "photos=${this.photos.contentToString()}, " +
            "refId=${this.refId}, " +
            "position=${this.position}" +
            ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalleryFragmentArgs {
            bundle.apply {
                // The class loader is set to this class's loader before the key lookup, so the
                // Bundle can rebuild Photo objects when it reads its contents.
                if (!BundleArgs.hasKeyWithLoader(
                        bundle,
                        "bundle",
                        GalleryFragmentArgs::class.java,
                        "photos"
                    )
                ) {
                    throw IllegalArgumentException("Required argument \"photos\" is missing and does not have an android:defaultValue")
                }

                // Any element that is not a Photo fails the cast with ClassCastException.
                @Suppress("DEPRECATION")
                val photos = this.getParcelableArray("photos")?.toList()?.map { it as Photo }
                    ?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"photos\" is marked as non-null but was passed a null value.")

                // position is optional and defaults to 0, while refId must be present but may hold
                // null.
                val position = if (bundle.containsKey("position")) {
                    bundle.getInt("position")
                } else {
                    0
                }

                if (!bundle.containsKey("refId")) {
                    throw IllegalArgumentException("Required argument \"refId\" is missing and does not have an android:defaultValue")
                }

                val refId = bundle.getString("refId")

                return GalleryFragmentArgs(photos, refId, position)
            }
        }
    }
}
