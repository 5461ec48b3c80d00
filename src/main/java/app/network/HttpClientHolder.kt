/*
 * Builds one shared OkHttp client on first use, allowing 15 seconds to connect and 120 seconds per
 * read or write.
 */
package app.network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object HttpClientHolder {

    val httpClient: OkHttpClient by lazy {
        OkHttpClient().newBuilder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(120L, TimeUnit.SECONDS)
            .writeTimeout(120L, TimeUnit.SECONDS)
            .build()
    }
}
