/*
 * Orders tasks by updatedAt, most recent first; a null updatedAt counts as smallest, so such tasks
 * sort last.
 */
package app.tasks

import com.solrolio.entity.task.Task
import java.util.Comparator

class TaskUpdatedAtComparator : Comparator<Task> {
    override fun compare(o1: Task, o2: Task): Int {
        return compareValues(o2.updatedAt, o1.updatedAt)
    }
}
