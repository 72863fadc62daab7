package app.media.capture

/**
 * SpeedTest callback'lerini [SpeedTestRunner.resultCallback] üzerinden aktaran adaptör.
 */
class SpeedTestCallback(
    private val speedTestRunner: SpeedTestRunner,
) : Dh.a_2 {
    override fun a(report: Ch.c_2) {
        // bit/s → kB/s
        val downloadSpeed = report.a.toLong() / 8000
        speedTestRunner.resultCallback(downloadSpeed)
    }

    override fun b(report: Ch.c_2) = Unit

    override fun c(speedTestError: Eh.c_2, errorMessage: String) {
        // Errors are reported as 0.
        speedTestRunner.resultCallback(0L)
    }
}
