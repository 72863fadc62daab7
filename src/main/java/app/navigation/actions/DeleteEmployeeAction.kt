/*
 * Describes the navigation step to delete an employee, carrying only the employee's name as a
 * String under the key "employeeName". Equality and the hash use just that name, so two actions
 * for the same name are interchangeable.
 */
package app.navigation.actions

import android.os.Bundle
import com.solrolio.R
import androidx.navigation.NavDirections

class DeleteEmployeeAction(
        val employeeName: String
) : NavDirections {
  override val actionId: Int get() = R.id.actionEmployeeProfileFragmentToDeleteEmployee

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("employeeName", this.employeeName)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is DeleteEmployeeAction) {
      return false
    }
    if (employeeName != other.employeeName) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Matches equals, which compares only employeeName.
    return employeeName.hashCode()
  }

  override fun toString(): String {
    var sb = "ActionEmployeeProfileFragmentToDeleteEmployee("
    sb += "employeeName"
    sb += "="
    sb += employeeName
    sb += ")"
    return sb
  }
}
