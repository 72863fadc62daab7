/*
 * Converts database work-info records into WorkSpec objects one for one, keeping list order. A
 * null input gives null, and an empty list gives an empty one. run only writes a debug log line.
 */
package app.db.util

import androidx.work.Data
import diagnostics.DebugLogger
import functions.Runner
import geoDayInfoDao.Transform
import app.work.dao.WorkSpecDatabase
import androidx.work.impl.model.WorkSpec
import java.util.UUID

class WorkSpecMapper : Runner, Transform<List<WorkSpecDatabase.WorkInfoRecord>?, ArrayList<WorkSpec>?> {
    override fun apply(input: List<WorkSpecDatabase.WorkInfoRecord>?): ArrayList<WorkSpec>? {
        if (input == null) {
            return null
        }

        // It is presized to the input size, since exactly one spec is added per record.
        val workSpecs: ArrayList<WorkSpec> = java.util.ArrayList<WorkSpec>(
            input.size
        )
        for (workSpecWorkInfo: WorkSpecDatabase.WorkInfoRecord in input) {
            val progress: Data
            // Only the first progress entry is used; a record with no progress gets Data.EMPTY.
            if (!workSpecWorkInfo.progress.isEmpty()) {
                progress = workSpecWorkInfo.progress[0]
            } else {
                progress = Data.EMPTY
            }
            // Tags are copied into a new HashSet, so duplicates collapse. UUID.fromString throws
            // IllegalArgumentException on a malformed id. A zero interval means no Period;
            // otherwise interval and flex form one, e.g. 900000 and 300000 ms. The next run time
            // is computed only for ENQUEUED records, passing runAttemptCount > 0 and a nonzero
            // interval as flags; every other state gets Long.MAX_VALUE.
            workSpecs.add(
                WorkSpec(
                    UUID.fromString(workSpecWorkInfo.id),
                        workSpecWorkInfo.state,
                        java.util.HashSet(
                            workSpecWorkInfo.tags
                        ),
                        workSpecWorkInfo.output,
                        progress,
                        workSpecWorkInfo.runAttemptCount,
                        workSpecWorkInfo.generation,
                        workSpecWorkInfo.constraints,
                        workSpecWorkInfo.initialDelay,
                        if (workSpecWorkInfo.intervalDuration != 0L) WorkSpec.Period(
                            workSpecWorkInfo.intervalDuration,
                            workSpecWorkInfo.flexDuration
                        ) else null,
                        if (workSpecWorkInfo.state == WorkSpec.State.ENQUEUED) WorkSpecDatabase.Timing
                            .nextRunTime(workSpecWorkInfo.runAttemptCount > 0, workSpecWorkInfo.runAttemptCount,
                        workSpecWorkInfo.backoffPolicy,
                        workSpecWorkInfo.backoffDelayDuration,
                        workSpecWorkInfo.lastEnqueueTime,
                        workSpecWorkInfo.periodCount,
                        workSpecWorkInfo.intervalDuration != 0L,
                        workSpecWorkInfo.initialDelay,
                        workSpecWorkInfo.flexDuration,
                        workSpecWorkInfo.intervalDuration,
                        workSpecWorkInfo.nextScheduleTimeOverride
                            )
                        else java.lang.Long.MAX_VALUE,
                        workSpecWorkInfo.stopReason
                    )
            )
        }
        return workSpecs
    }

    override fun run() {
        DebugLogger.debug("Wrote to cache")
    }
}
