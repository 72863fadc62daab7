/*
 * Each invocation builds a new Kc.a_2 around the value returned by crashHandler.a.f().
 */
package app.crashreport

internal class WriterSupplier(private val crashHandler: Gc.a_2) : () -> Kc.a_2 {
    override fun invoke(): Kc.a_2 {
        return Kc.a_2(crashHandler.a.f())
    }
}
