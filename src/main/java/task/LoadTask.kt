/*
 * start launches an IO coroutine that registers the task, streams the response body to disk while
 * reporting DownloadProgress, and unregisters it whatever happens; completion or error then goes
 * to the callbacks, and job is kept so TaskUtils.cancel can stop it.
 */
package task

import app.network.RemoteRequestClient
import download.DownloadProgress
import java.io.IOException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import model.Task
import storage.TaskFiles
import task.registry.TaskRegistry

/**
 * Streams the task's file into its destination, holding its place in TaskRegistry while it runs.
 */
class LoadTask(
    val task: Task,
    private val onProgress: (Any?) -> Unit,
    private val onComplete: () -> Unit,
    private val onError: (Throwable) -> Unit
) {
    var job: Job? = null

    /**
     * False before start, and after the job completes or is cancelled.
     */
    fun isRunning() = job?.isActive == true

    fun start() {
        job = CoroutineScope(Dispatchers.IO).launch {
            try {
                TaskRegistry.register(task)
                try {
                    download()
                } finally {
                    // Unregisters on success, failure and cancellation alike, always before
                    // onComplete runs.
                    TaskRegistry.unregister(task)
                }
                onComplete()
            } catch (e: Exception) {
                // After a cancel this rethrows CancellationException, so onError only sees
                // failures of a job that is still active.
                ensureActive()
                onError(e)
            }
        }
    }

    private suspend fun download() {
        val response = RemoteRequestClient.fetch(task.url, emptyMap()).blockingSingle()
        val body = response.body()
        if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code()} for ${task.url}")
        // A negative length, meaning unknown, marks each progress report as chunked.
        val total = body.contentLength()
        var downloaded = 0L
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        body.byteStream().use { input ->
            TaskFiles.destinationFile(task).outputStream().use { output ->
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    // Checked after each read, so a cancel stops the copy within one buffer and
                    // leaves a partial file behind.
                    coroutineContext.ensureActive()
                    output.write(buffer, 0, read)
                    downloaded += read
                    // Called on the IO thread per read of up to 8192 bytes; three full reads
                    // report 8192, 16384 and 24576.
                    onProgress(DownloadProgress(downloaded, total, total < 0))
                }
            }
        }
    }
}
