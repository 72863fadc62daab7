/*
 * Turns a selected project id into an OpenProjectAction dispatched on the fragment's view model.
 */
package app.soldatra

import app.punch2.OpenProjectAction
import com.solrolio.view.fragment.map.SoldaTraFragment

class ProjectSelectLambda(
  val fragment: SoldaTraFragment
) : (String) -> Unit {
  override fun invoke(p1: String) {
    val vm = fragment.viewModel
    vm.dispatch(OpenProjectAction(vm, p1))
  }
}
