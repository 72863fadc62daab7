/*
 * Describes the navigation action from the company info screen to the map screen. It carries an
 * optional project, a help-text flag, a navigation target and a screen scenario. arguments packs
 * these under their property names, so the scenario goes under "scenario", while the head office
 * action uses "screenScenario" for the same type. equals compares all four values in declaration
 * order, and hashCode folds them in that same order.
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

class ActionProfileCompanyInfoFragmentToMapFragment(val projectToEdit:Project? = null, val
      isShowHelpText:Boolean = false, val navigateTo:NavigateTo =
      NavigateTo.DEFAULT, val scenario:ProjectScreenScenario = ProjectScreenScenario.DEFAULT) : NavDirections {
   override val actionId: Int
      get() = R.id.action_profileCompanyInfoFragment_to_mapFragment

   override val arguments: Bundle
      get() {
         val result = Bundle()
         // Project is written as Parcelable if it implements that, otherwise as Serializable. If
         // it implements neither, it is not written at all. A null project is stored as null under
         // its key.
         if(Parcelable::class.java.isAssignableFrom(Project::class.java)) {
            result.putParcelable("projectToEdit", this.projectToEdit as Parcelable?)
         } else if(Serializable::class.java.isAssignableFrom(Project::class.java)) {
            result.putSerializable("projectToEdit", this.projectToEdit as Serializable?)
         }
         // The flag is written directly and is false unless the caller sets it.
         result.putBoolean("isShowHelpText", this.isShowHelpText)
         if(Parcelable::class.java.isAssignableFrom(NavigateTo::class.java)) {
            result.putParcelable("navigateTo", this.navigateTo as Parcelable)
         } else if(Serializable::class.java.isAssignableFrom(NavigateTo::class.java)) {
            result.putSerializable("navigateTo", this.navigateTo as Serializable)
         }
         if(Parcelable::class.java.isAssignableFrom(ProjectScreenScenario::class.java)) {
            result.putParcelable("scenario", this.scenario as Parcelable)
         } else if(Serializable::class.java.isAssignableFrom(ProjectScreenScenario::class.java)) {
            result.putSerializable("scenario", this.scenario as Serializable)
         }
         return result
      }

   public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionProfileCompanyInfoFragmentToMapFragment) return false
      if (this.projectToEdit != other.projectToEdit) return false
      if (this.isShowHelpText != other.isShowHelpText) return false
      if (this.navigateTo != other.navigateTo) return false
      if (this.scenario != other.scenario) return false
      return true
   }

   public override fun hashCode(): Int {
      // The hash starts at 0 when there is no project. For example, with no project and the flag
      // false, the next step gives 31 * 0 + 1237 = 1237, because false hashes to 1237 on the JVM.
      var result = projectToEdit?.hashCode() ?: 0
      result = 31 * result + isShowHelpText.hashCode()
      result = 31 * result + navigateTo.hashCode()
      result = 31 * result + scenario.hashCode()
      return result
   }

   public override fun toString(): String = "ActionProfileCompanyInfoFragmentToMapFragment(projectToEdit=${this.projectToEdit}, isShowHelpText=${this.isShowHelpText}, navigateTo=${this.navigateTo}, scenario=${this.scenario})"
}
