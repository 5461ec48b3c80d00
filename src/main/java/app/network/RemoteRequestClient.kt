/*
 * Sends GET requests to caller-given URLs through Retrofit on the shared OkHttp client and returns
 * each response as an RxJava Flowable. The Retrofit service is built lazily on the first fetch,
 * and its call adapter subscribes requests on the io scheduler.
 */
package app.network

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Streaming
import retrofit2.http.Url

object RemoteRequestClient : RemoteRequestApi {

    val service: RetrofitRequestApi by lazy {
        val scheduler = Schedulers.io()
        Objects.requireNonNull(scheduler, "scheduler == null")
        // Retrofit needs a base URL; each call's @Url replaces it when absolute and is resolved
        // against it when relative.
        Retrofit.Builder()
            .baseUrl("http://www.example.com")
            .client(HttpClientHolder.httpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RetrofitRequestApi::class.java)
    }

    override fun fetch(url: String, headers: Map<String, String>): Flowable<Response<ResponseBody>> {
        return service.fetch(url, headers)
    }

    interface RetrofitRequestApi {
        @GET
        @Streaming
        fun fetch(@Url url: String, @HeaderMap headers: Map<String, String>): Flowable<Response<ResponseBody>>
    }
}
