/*
 * Describes one navigation action from the company info profile screen to the head office
 * create/edit screen, carrying a screen scenario, a navigation target and an optional project. The
 * Navigation component reads actionId to choose the destination and arguments to build the Bundle
 * passed to it. equals, hashCode and toString work on the same three values, so two instances
 * holding equal values count as the same action.
 */
package app.navigation.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.project.Project
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario
import java.io.Serializable

/**
 * With the defaults, the action can be built with no arguments. Only projectToEdit may be null.
 */
class ActionProfileCompanyInfoFragmentToCreateEditHeadOfficeFragment(val screenScenario:ProjectScreenScenario =
      ProjectScreenScenario.DEFAULT, val navigateTo:NavigateTo = NavigateTo.DEFAULT, val projectToEdit:Project? =
      null): NavDirections {
   override val actionId: Int
      get() = R.id.action_profileCompanyInfoFragment_to_createEditHeadOfficeFragment

   override val arguments: Bundle
      get() {
         val result = Bundle()
         // The Bundle entry type is picked at runtime: Parcelable is tried first, then
         // Serializable. If the type is neither, the key is left out of the Bundle entirely. The
         // later blocks follow the same rule.
         if(Parcelable::class.java.isAssignableFrom(ProjectScreenScenario::class.java)) {
            result.putParcelable("screenScenario", this.screenScenario as Parcelable)
         } else if(Serializable::class.java.isAssignableFrom(ProjectScreenScenario::class.java)) {
            result.putSerializable("screenScenario", this.screenScenario as Serializable)
         }
         if(Parcelable::class.java.isAssignableFrom(NavigateTo::class.java)) {
            result.putParcelable("navigateTo", this.navigateTo as Parcelable)
         } else if(Serializable::class.java.isAssignableFrom(NavigateTo::class.java)) {
            result.putSerializable("navigateTo", this.navigateTo as Serializable)
         }
         if(Parcelable::class.java.isAssignableFrom(Project::class.java)) {
            // A null projectToEdit is cast to a nullable type and stored under its key as null, so
            // the key is still present.
            result.putParcelable("projectToEdit", this.projectToEdit as Parcelable?)
         } else if(Serializable::class.java.isAssignableFrom(Project::class.java)) {
            result.putSerializable("projectToEdit", this.projectToEdit as Serializable?)
         }
         return result
      }

   public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is
            ActionProfileCompanyInfoFragmentToCreateEditHeadOfficeFragment) return false
      if (this.screenScenario != other.screenScenario) return false
      if (this.navigateTo != other.navigateTo) return false
      if (this.projectToEdit != other.projectToEdit) return false
      return true
   }

   public override fun hashCode(): Int {
      var result = screenScenario.hashCode()
      result = 31 * result + navigateTo.hashCode()
      // A null project adds 0 here. For example, with no project the result is 31 * (31 *
      // screenScenario hash + navigateTo hash).
      result = 31 * result + (projectToEdit?.hashCode() ?: 0)
      return result
   }

   public override fun toString(): String = "ActionProfileCompanyInfoFragmentToCreateEditHeadOfficeFragment(screenScenario=${this.screenScenario}, navigateTo=${this.navigateTo}, projectToEdit=${this.projectToEdit})"
}
