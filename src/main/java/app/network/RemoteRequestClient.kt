package app.network

import java.util.Objects
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Streaming
import retrofit2.http.Url

object RemoteRequestClient : RemoteRequestApi {

    /**
     * Built on first use, from the shared HTTP client.
     */
    val service: RetrofitRequestApi by lazy {
        val scheduler = xa.a_2.b
        // Fails at once with a clear message instead of building an adapter without a scheduler.
        Objects.requireNonNull(scheduler, "scheduler == null")
        // Retrofit requires a base URL, but every call supplies an absolute @Url that replaces it.
        Retrofit.Builder()
            .baseUrl("http://www.example.com")
            .client(HttpClientHolder.httpClient)
            .addCallAdapterFactory(qc.g_2(scheduler))
            .addConverterFactory(rc.a_2.c())
            .build()
            .create(RetrofitRequestApi::class.java)
    }

    override fun fetch(url: String, headers: Map<String, String>): fa.c_2<Response<ResponseBody>> {
        return service.fetch(url, headers)
    }

    interface RetrofitRequestApi {
        /**
         * The body is streamed, not buffered, so callers must read and close it.
         */
        @GET
        @Streaming
        fun fetch(@Url url: String, @HeaderMap headers: Map<String, String>): fa.c_2<Response<ResponseBody>>
    }
}
