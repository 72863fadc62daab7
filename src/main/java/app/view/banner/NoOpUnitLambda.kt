/*
 * Another stateless singleton callback; invoking it has no effect.
 */
package app.view.banner

object NoOpUnitLambda : Function0<Unit> {
    override fun invoke() {

    }
}
