/*
 * Abstract rule with an integer code and priority; subclasses implement handle against an
 * AuthViewModel.
 */
package activity.model

import app.di.AuthViewModel

abstract class ActivityRule(@JvmField val code: Int, @JvmField val priority: Int) {
    abstract fun handle(authViewModel: AuthViewModel)
}
