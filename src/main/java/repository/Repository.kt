/*
 * Fetches JSON on the IO dispatcher under one SupervisorJob, parses it with Gson, and publishes
 * the mod list or an end marker through LiveData; the more-apps data is returned directly.
 */
package repository

import androidx.lifecycle.MutableLiveData
import app.network.RemoteRequestClient
import com.google.gson.Gson
import dev.orange.minemodsearth.App
import dev.orange.minemodsearth.remote.pojo.mods.ListPojo
import dev.orange.minemodsearth.remote.pojo.moreapps.MoreApps
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * Loads the mod list and the more-apps list from the API links that App read at start.
 */
class Repository {

    val store = MutableLiveData<ListPojo>()
    // "end" when the API answers with an empty list
    val error = MutableLiveData<String>()
    /**
     * Parent of every fetch; cancelling it cancels requests in flight, and a failing child does
     * not cancel its siblings.
     */
    val job = SupervisorJob()

    /**
     * Called on the main thread; a failed request throws.
     */
    suspend fun loadMods(apiKey: String) {
        val list = fetchJson(App.mainApiLink + apiKey, ListPojo::class.java)
        // LiveData.setValue needs the main thread, which is why loadMods must run there even
        // though fetchJson switches to IO.
        if (list.isEmpty()) error.value = "end" else store.value = list
    }

    suspend fun loadMoreApps(): MoreApps = fetchJson(App.secondApiLink, MoreApps::class.java)

    private suspend fun <T> fetchJson(url: String, type: Class<T>): T = withContext(Dispatchers.IO + job) {
        // blockingSingle blocks the IO thread until the request emits.
        val response = RemoteRequestClient.fetch(url, emptyMap()).blockingSingle()
        val body = response.body()
        if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code()} for $url")
        // use closes the body's reader even when parsing throws.
        body.charStream().use { Gson().fromJson(it, type) }
    }

    fun clear() {
        // Setting null notifies observers, so they receive a null list and a null message.
        store.value = null
        error.value = null
    }
}
