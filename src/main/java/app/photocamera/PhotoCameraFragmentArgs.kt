/*
 * Navigation arguments for the photo camera screen; they hold one required value, maxPhoto, which
 * fromBundle reads.
 */
package app.photocamera

import android.os.Bundle
import app.navargs.BundleArgs
import androidx.navigation.NavArgs

data class PhotoCameraFragmentArgs(
	val maxPhoto: Int
) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): PhotoCameraFragmentArgs {
			// maxPhoto has no default value, so when this check fails it throws instead of falling
			// back; getInt below runs only after the check passes.
			if (!BundleArgs.hasKeyWithLoader(
					bundle,
					"bundle",
					PhotoCameraFragmentArgs::class.java,
					"maxPhoto"
				)
			) {
				throw IllegalArgumentException("Required argument \"maxPhoto\" is missing and does not have an android:defaultValue")
			}
			return PhotoCameraFragmentArgs(bundle.getInt("maxPhoto"))
		}
	}
}
