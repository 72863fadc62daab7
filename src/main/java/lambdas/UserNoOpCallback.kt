/*
 * Callback taking a User that drops it and just returns Unit.
 */
package lambdas

import com.solrolio.entity.user.User

val UserNoOpCallback = { _: User -> Unit }
