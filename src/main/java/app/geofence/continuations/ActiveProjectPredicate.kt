/*
 * Predicate telling whether a BaseProject reports itself active.
 */
package app.geofence.continuations

import com.solrolio.entity.project.BaseProject

object ActiveProjectPredicate : (BaseProject) -> Boolean {
    override fun invoke(project: BaseProject): Boolean = project.isActive()
}
