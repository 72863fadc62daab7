/*
 * Builds a PhotoOrientationFixer for the given Context through a static method.
 */
package app.providers

import android.content.Context
import app.camera.PhotoOrientationFixer

object ImageRotationHelperFactory {

    @JvmStatic
    fun create(context: Context)= PhotoOrientationFixer(context)
}
