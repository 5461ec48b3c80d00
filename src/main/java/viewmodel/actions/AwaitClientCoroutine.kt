package viewmodel.actions

import client.ClientHolder
import kotlinx.coroutines.delay

class AwaitClientCoroutine {
    suspend operator fun invoke() {
        // Polls every 100 ms and never returns while the status stays null.
        while (ClientHolder.premiumStatus == null) {
            delay(100L)
        }
    }
}
