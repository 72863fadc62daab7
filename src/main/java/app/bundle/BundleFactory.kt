package app.bundle

import android.os.Bundle

/**
 * Builds the Bundles that carry navigation arguments and fragment results. Each value is stored
 * under its key with the put call that fits its type (see androidx.core.os.bundleOf); a type a
 * Bundle cannot hold throws IllegalArgumentException.
 */
object BundleFactory {

    fun create(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    fun createBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    fun newBundle(): Bundle = Bundle()

    fun fromPairs(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
