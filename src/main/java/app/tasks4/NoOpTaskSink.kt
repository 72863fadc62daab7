package app.tasks4

import com.solrolio.entity.task.Task

/** No-op [Task] callback. */
val NoOpTaskSink: (Task) -> Unit = {}
