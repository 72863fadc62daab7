package app.scheduling

import app.work.WorkLauncher
import app.work.WorkToken

/**
 * A [java.lang.Runnable] used by [DelayedWorkScheduler] that hands the
 * [WorkToken] to the [WorkLauncher] once its timeout expires.
 */
internal class ScheduledTask(
	private val launcher: WorkLauncher,
	private val token: WorkToken
) : Runnable
{
	// Runs when the scheduler's delay expires and always launches this token with 3.
	override fun run()
	{
		launcher.launch(token, 3)
	}
}
