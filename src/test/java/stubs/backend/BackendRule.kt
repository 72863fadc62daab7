package stubs.backend

import org.junit.rules.ExternalResource

/**
 * Starts the backend stand-in on a free port of this machine before each test and points the
 * app's backend and socket URLs at it; afterwards clears them and stops the stand-in.
 */
class BackendRule : ExternalResource() {

    lateinit var backend: Backend

    override fun before() {
        backend = Backend.start(0)
        System.setProperty("solrolio.backend.url", backend.baseUrl())
        System.setProperty("solrolio.socket.url", backend.socketUrl())
    }

    override fun after() {
        System.clearProperty("solrolio.backend.url")
        System.clearProperty("solrolio.socket.url")
        backend.stop()
    }
}
