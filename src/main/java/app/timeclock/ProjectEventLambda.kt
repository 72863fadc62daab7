/*
 * Runs one of two actions by variant. Variant 0 casts target to ClockInOutViewModel, navigates to
 * the EvsaRia screen for the loaded project if there is one, and returns Unit. Any other variant
 * casts target to String and returns a registration message naming it.
 */
package app.timeclock

import app.navigation.project.ActionProjectDetailsToEvsaRia

internal class ProjectEventLambda(val target: Any, val variant: Int) : Function0<Any> {
    override operator fun invoke(): Any {
        when (variant) {
            0 -> {
                val project = (target as ClockInOutViewModel).project
                if (project != null) {
                    val action = ActionProjectDetailsToEvsaRia(project)
                    target.navigateTo(action)
                }
                return Unit
            }
            else -> {
                val sb = StringBuilder("An SdkCode with name ")
                sb.append(target as String)
                sb.append(" has already been registered.")
                return sb.toString()
            }
        }
    }
}
