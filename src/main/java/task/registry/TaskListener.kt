/*
 * Contract for being told when a task starts and stops running.
 */
package task.registry

import model.Task

interface TaskListener {
    fun register(task: Task)
    fun unregister(task: Task)
}
