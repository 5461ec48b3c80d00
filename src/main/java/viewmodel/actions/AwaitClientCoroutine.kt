/*
 * Suspends the caller, checking every 100 ms, until the premium flag is set.
 */
package viewmodel.actions

import state.ClientHolder
import kotlinx.coroutines.delay

class AwaitClientCoroutine {
    suspend operator fun invoke() {
        while (ClientHolder.isPremium == null) {
            delay(100L)
        }
    }
}
