/*
 * Launches on the main dispatcher, so block always runs on the main thread after wait returns; if
 * wait throws, block is skipped.
 */
package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs the suspending wait on the main dispatcher, then block.
 */
fun runWhenActivityReady(wait: suspend () -> Unit, block: () -> Unit) {
    CoroutineScope(Dispatchers.Main).launch {
        wait()
        block()
    }
}
