package com.solrolio.receiver

import android.content.Context
import app.profile3.SignedInOwner
import android.content.Intent
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.solrolio.SolroLioApp
import java.util.concurrent.TimeUnit
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone

/**
 * Background work as Android runs it: WorkManager's test driver over the program's own worker
 * factories (SolroLioApp's configuration), and broadcasts delivered to the manifest's receivers.
 */
object Background {

    val app: SolroLioApp get() = RuntimeEnvironment.getApplication() as SolroLioApp

    /** WorkManager as the app configures it, with the test driver's executor. */
    fun initWorkManager() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .setExecutor(SynchronousExecutor())
            .build())
    }

    /** Sends [intent] as the system does and lets the receivers run. */
    fun broadcast(intent: Intent) {
        app.sendBroadcast(intent)
        ShadowLooper.idleMainLooper()
    }

    fun intent(receiver: Class<*>, action: String? = null) = Intent(app as Context, receiver).setAction(action)

    /**
     * Runs the enqueued work (its constraints and delays met, as the device would meet them) until
     * none is left waiting or [until] holds.
     */
    fun runWork(until: () -> Boolean = { false }) {
        val manager = WorkManager.getInstance(app)
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        var idle = 0
        val deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(2)
        while (System.nanoTime() < deadline) {
            ShadowLooper.idleMainLooper()
            if (until()) return
            val waiting = manager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
            for (info in waiting) {
                driver.setAllConstraintsMet(info.id)
                driver.setInitialDelayMet(info.id)
            }
            val running = manager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)).get()
            // A worker may enqueue the next one just after it ends, or leave a call or a Room write
            // under way: only a queue that stays empty while nothing else runs is done.
            if (waiting.isEmpty() && running.isEmpty() && !SignedInOwner.busy()) { if (++idle == 10) return } else idle = 0
            Thread.sleep(50)
        }
    }

    /** The states of the work of [workerClass] that WorkManager holds. */
    fun states(workerClass: Class<*>): List<WorkInfo.State> =
        WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromTags(workerClass.name)).get().map { it.state }
}

/**
 * Sets the device's time zone so that its local time is about noon while a test runs: the
 * program's work-schedule window (WorkingHoursChecker) always leaves out 23:59 to 00:01, so a
 * test that needs to be inside the schedule must not meet midnight.
 */
class MiddayZone : ExternalResource() {
    private val saved = TimeZone.getDefault()

    override fun before() {
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).hour)))
    }

    override fun after() = TimeZone.setDefault(saved)
}
