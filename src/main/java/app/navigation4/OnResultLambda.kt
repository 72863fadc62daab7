/*
 * Callback that takes a ViewModelOwner, sets the shared flag to true, and navigates to the stored
 * destination with its arguments, the owner and an empty list.
 */
package app.navigation4

import android.os.Bundle
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class OnResultLambda(
    val handled: Ref.BooleanRef,
    val dispatcher: NavController,
    val destination: NavDestination,
    val arguments: Bundle?
) : Lambda<Unit>(1), Function1<ViewModelOwner, Unit> {
    override fun invoke(owner: ViewModelOwner) {
        handled.element = true
        dispatcher.navigate(destination, arguments, owner, emptyList())
    }
}
