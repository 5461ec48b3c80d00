/*
 * Places a task's file under its directory, using its own file name.
 */
package storage

import java.io.File
import model.Task

object TaskFiles {
    fun destinationFile(task: Task) = File(task.dir, task.fileName)
}
