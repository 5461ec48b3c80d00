/*
 * Cancels a task's job; before start there is no job, so nothing happens.
 */
package taskutils

import task.LoadTask

object TaskUtils {
    fun cancel(task: LoadTask) {
        task.job?.cancel()
    }
}
