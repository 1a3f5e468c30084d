/*
 * Builds one Retrofit ApiService and caches it, and turns bare media keys into URLs under the base
 * URL. messageApi compares the current base URL with the URL it last built for, so a change to the
 * property takes effect on the next access. An OkHttp interceptor reads the token from AuthStore
 * on every request. Every ApiResponse body passes through NullStrippingDeserializer before Gson
 * maps it.
 */
package app.json

import app.chat.AuthStore
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one client of the API server. Its base URL comes from the system property
 * [BASE_URL_PROPERTY] (the start and the tests set it to the local server stand-in); the client is
 * rebuilt when the property changes. Every request carries the stored token as
 * "Authorization: Bearer <token>" once a login has saved one.
 */
object ApiClient {
    const val BASE_URL_PROPERTY = "tm.api.url"
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8800/"

    private var builtFor: String? = null
    private var api: ApiService? = null

    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL).let { if (it.endsWith("/")) it else "$it/" }

    /** A bare media key from the server (not a local path or a full URL) is served under the base URL's media/ route. */
    fun mediaUrl(path: String): String =
        if (path.isEmpty() || path.startsWith("/") || path.contains("://")) path else baseUrl + "media/" + path

    val messageApi: ApiService
        @Synchronized get() {
            val url = baseUrl
            // The check and the rebuild run under the getter's lock, so two threads that see a new
            // URL do not both build a client.
            if (api == null || builtFor != url) {
                api = build(url)
                builtFor = url
            }
            return api!!
        }

    private fun build(url: String): ApiService {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = AuthStore.getToken()
                // The token is read on each request, so a login or logout takes effect without a
                // rebuild; a null or empty token sends no header.
                val request = if (token.isNullOrEmpty()) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
                chain.proceed(request)
            }
            .build()
        // Nulls are dropped from every envelope before it is read, so fields keep their defaults.
        val gson = GsonBuilder()
            .registerTypeHierarchyAdapter(ApiResponse::class.java, NullStrippingDeserializer(Gson()))
            .create()
        // The call adapter subscribes each call on the io scheduler, so callers need not add
        // subscribeOn.
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(ApiService::class.java)
    }
}
