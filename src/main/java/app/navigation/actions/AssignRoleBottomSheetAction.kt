/*
 * Describes one navigation step that opens a bottom sheet with a title resource id and an array of
 * roles, packing both into a Bundle under the keys "titleResId" and "roles". Equality, hashing and
 * the text form all use the array's contents, so two actions built from separate arrays holding
 * equal roles compare equal.
 */
package app.navigation.actions

import android.os.Bundle
import com.solrolio.R
import com.solrolio.entity.role.AssignableUserRole
import androidx.navigation.NavDirections

class AssignRoleBottomSheetAction(
        val titleResId: Int,
        val roles: Array<AssignableUserRole>
) : NavDirections {
  override val actionId: Int get() = R.id.actionEmployeeRoleSettingsFragmentToAssignRoleBottomSheetDialog

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putInt("titleResId", this.titleResId)
    result.putParcelableArray("roles", this.roles)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AssignRoleBottomSheetAction) {
      return false
    }
    if (titleResId != other.titleResId) {
      return false
    }
    // Plain != on arrays would compare identity; contentEquals compares element by element.
    if (!roles.contentEquals(other.roles)) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = titleResId.hashCode()
    result = 31 * result + roles.contentHashCode()
    return result
  }

  override fun toString(): String {
    var sb = "ActionEmployeeRoleSettingsFragmentToAssignRoleBottomSheetDialog("
    sb += "titleResId"
    sb += "="
    sb += titleResId
    sb += ", "
    sb += "roles"
    sb += "="
    sb += roles.contentToString()
    sb += ")"
    return sb
  }
}
