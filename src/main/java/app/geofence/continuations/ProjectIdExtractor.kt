/*
 * Returns a Project's _id, typed as Any? so it may be null.
 */
package app.geofence.continuations

import com.solrolio.entity.project.Project

object ProjectIdExtractor : (Project) -> Any? {
    override fun invoke(project: Project): Any? = project._id
}
