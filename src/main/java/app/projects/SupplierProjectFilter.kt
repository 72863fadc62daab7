/*
 * Predicate that keeps only projects whose isSupplier flag is true.
 */
package app.projects

import com.solrolio.entity.project.Project

object SupplierProjectFilter : (Project) -> Boolean {
    override fun invoke(project: Project): Boolean {
        return project.isSupplier
    }
}
