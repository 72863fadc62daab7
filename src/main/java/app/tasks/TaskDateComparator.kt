/*
 * Orders tasks by date, newest first; compareValues treats a null date as smallest, so such tasks
 * sort last.
 */
package app.tasks

import com.solrolio.entity.task.Task
import java.util.Comparator

class TaskDateComparator : Comparator<Task> {
    override fun compare(o1: Task, o2: Task): Int {
        return compareValues(o2.date, o1.date)
    }
}
