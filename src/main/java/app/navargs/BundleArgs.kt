/*
 * Checks a Bundle for a key after pointing the bundle's class loader at the given class's loader.
 */
package app.navargs

import android.os.Bundle

object BundleArgs {

    fun hasKeyWithLoader(
        bundle: Bundle,
        paramName: String,
        clazz: Class<*>,
        key: String
    ): Boolean {
        bundle.classLoader = clazz.classLoader
        return bundle.containsKey(key)
    }

}
