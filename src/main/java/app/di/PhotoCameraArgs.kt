/*
 * Describes the global action to the photo camera fragment, whose only argument is the fixed photo
 * limit MAX_PHOTO.
 */
package app.di

import android.os.Bundle
import com.solrolio.R
import androidx.navigation.NavDirections

/**
 * Both constructors produce the same object.
 */
class PhotoCameraArgs() : NavDirections {
    // The argument is ignored; the photo limit is always MAX_PHOTO.
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : this()

    override val actionId: Int = R.id.action_global_photoCameraFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("maxPhoto", MAX_PHOTO)
            return result
        }

    /**
     * Instances carry no differing state, so any two PhotoCameraArgs are equal, and hashCode
     * returns the constant 10 for all of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoCameraArgs) return false

        return true
    }

    override fun hashCode(): Int {
        return MAX_PHOTO.hashCode()
    }

    override fun toString(): String {
        return "ActionGlobalPhotoCameraFragment(maxPhoto=$MAX_PHOTO)"
    }

    companion object {
        private const val MAX_PHOTO = 10
    }
}
