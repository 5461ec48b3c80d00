/*
 * Keeps a process-wide record of task ids and canonical destination paths, so no two registered
 * tasks share an id or a target file. Both methods are synchronized on the object, so the two maps
 * change together.
 */
package task.registry

import model.Task
import storage.TaskFiles

object TaskRegistry : TaskListener {

    private val tasks: MutableMap<String, String> = mutableMapOf()
    private val filePaths: MutableMap<String, String> = mutableMapOf()

    @Synchronized
    override fun unregister(task: Task) {
        tasks.remove(task.id)
        // The path is recomputed here, so this only frees the slot if destinationFile returns the
        // same file as at registration.
        filePaths.remove(TaskFiles.destinationFile(task).canonicalPath)
    }

    @Synchronized
    override fun register(task: Task) {
        if (tasks[task.id] != null) {
            throw IllegalStateException("Task [" + task.id + " is exists!");
        }
        val downDest: String = TaskFiles.destinationFile(task).canonicalPath;
        if (filePaths[downDest] != null) {
            throw IllegalStateException("File [" + downDest + "] is occupied!");
        }
        tasks[task.id] = task.id;
        filePaths[downDest] = downDest;
    }

}
