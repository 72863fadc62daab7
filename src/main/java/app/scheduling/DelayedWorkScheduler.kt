package app.scheduling

import app.work.RunnableScheduler
import app.work.WorkLauncher
import app.work.WorkToken
import java.util.concurrent.TimeUnit

/**
 * Keeps a timeout runnable for each [WorkToken] and hands the token to the
 * [WorkLauncher] once the timeout expires.
 */
class DelayedWorkScheduler(
	private val runnableScheduler: RunnableScheduler,
	private val launcher: WorkLauncher
)
{
	/**
	 * Every token waits 90 minutes, which is 5,400,000 ms.
	 */
	private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90)
	private val lock = Any()
	private val pendingTasks = linkedMapOf<WorkToken, Runnable>()

	fun schedule(token: WorkToken)
	{
		ScheduledTask(launcher, token).also {
			synchronized(lock) {
				// The entry is stored before scheduling, so a concurrent cancel can already find
				// it.
				pendingTasks[token] = it
			}
			runnableScheduler.schedule(it, timeoutMillis)
		}
	}

	fun cancel(token: WorkToken)
	{
		// Removal happens under the lock, so only one caller gets the runnable. Unknown tokens are
		// ignored.
		val runnable = synchronized(lock) { pendingTasks.remove(token) }
		if (runnable != null) {
			runnableScheduler.cancel(runnable)
		}
	}
}
