/*
 * Lets one list mix header entries, each titled by an Int, with tasks.
 */
package com.solrolio.entity.task

sealed class TaskItem {
    data class TaskHeaderItem(val title: Int): TaskItem()
    data class TaskListItem(val task: Task): TaskItem()
}
