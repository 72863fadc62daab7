package app.ui

/**
 * Runs the same action on both callbacks, so success and failure are treated alike.
 */
class UnitResourceListener(
    private val action: () -> (Unit)
): V3.h_2<Q3.c_2> {

    override fun b(
        resource: Q3.c_2,
        model: Any,
        dataSource: D3.a_2
    ) {
        action.invoke()
    }

    override fun c(
        e: F3.r_2?,
        target: W3.j_2<Q3.c_2>
    ) {
        action.invoke()
    }
}
