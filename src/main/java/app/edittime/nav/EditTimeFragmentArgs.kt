/*
 * Typed arguments for the edit-time destination, rebuilt from a navigation Bundle by fromBundle.
 * fromBundle reads each key in turn. punches, employees and notes must be present and non-null;
 * selectPosition falls back to 0 and editTimeScenario falls back to EditTimeScenario.DEFAULT when
 * their keys are absent. Any failure throws before the object is built, so a returned instance
 * always holds all five values.
 */
package app.edittime.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solrolio.entity.note.Note
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import com.solrolio.enums.EditTimeScenario
import java.io.Serializable

data class EditTimeFragmentArgs(
    val punches: Array<Punch>,
    val employees: Array<User>,
    val notes: Array<Note>,
    val selectPosition: Int = 0,
    val editTimeScenario: EditTimeScenario = EditTimeScenario.DEFAULT
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditTimeFragmentArgs {
            // Sets the app class loader so that parcelled Punch, User and Note objects can be
            // unmarshalled from the Bundle.
            bundle.setClassLoader(EditTimeFragmentArgs::class.java.classLoader)
            val __punches : Array<Punch>?
            if (bundle.containsKey("punches")) {
                val punches = bundle.getParcelableArray("punches")
                // Each element is cast to Punch; an element of another class, or a null element,
                // makes the cast throw.
                __punches = punches?.map { item: Parcelable? -> item as Punch }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"punches\" is missing and does not have an android:defaultValue")
            }
                // A key that is present but holds a null value is rejected separately from a
                // missing key, with its own message.
                if (__punches == null) {
                    throw IllegalArgumentException("Argument \"punches\" is marked as non-null but was passed a null value.")
                }
                val _punches : Array<Punch> = __punches




            val __selectPosition : Int
            if (bundle.containsKey("selectPosition")) {
                // getInt returns 0 if the stored value is not an Int, the same result as the
                // default for a missing key.
                __selectPosition = bundle.getInt("selectPosition")
            } else {
                __selectPosition = 0
            }
        



            val __employees : Array<User>?
            if (bundle.containsKey("employees")) {
                val employees = bundle.getParcelableArray("employees")
                // Uses the same conversion as punches, with each element cast to User.
                __employees = employees?.map { item: Parcelable? -> item as User }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"employees\" is missing and does not have an android:defaultValue")
            }
                if (__employees == null) {
                    throw IllegalArgumentException("Argument \"employees\" is marked as non-null but was passed a null value.")
                }
                val _employees : Array<User> = __employees




            val __notes : Array<Note>?
            if (bundle.containsKey("notes")) {
                val notes = bundle.getParcelableArray("notes")
                __notes = notes?.map { item: Parcelable? -> item as Note }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"notes\" is missing and does not have an android:defaultValue")
            }
                if (__notes == null) {
                    throw IllegalArgumentException("Argument \"notes\" is marked as non-null but was passed a null value.")
                }
                val _notes : Array<Note> = __notes




            // Unlike selectPosition, a present key must hold a non-null value; only a missing key
            // falls back to DEFAULT.
            val __editTimeScenario : EditTimeScenario?
            if (bundle.containsKey("editTimeScenario")) {
                if (Parcelable::class.java.isAssignableFrom(EditTimeScenario::class.java) ||
                    Serializable::class.java.isAssignableFrom(EditTimeScenario::class.java)) {
                    // bundle.get returns the stored object as it is, and a value of another type
                    // fails the cast.
                    __editTimeScenario = bundle.get("editTimeScenario") as EditTimeScenario?
                } else {
                    throw UnsupportedOperationException(EditTimeScenario::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__editTimeScenario == null) {
                    throw IllegalArgumentException("Argument \"editTimeScenario\" is marked as non-null but was passed a null value.")
                }
            } else {
                __editTimeScenario = EditTimeScenario.DEFAULT
            }
        



            // Arguments follow the constructor order, which puts selectPosition after notes even
            // though it is read second.
            return EditTimeFragmentArgs(_punches, _employees, _notes, __selectPosition, __editTimeScenario)
        }
    }
}
