/*
 * Builds one OkHttp client and one Retrofit instance, on first use of the object, which every
 * service from createService shares, and offers safeCall to turn a suspending request into a
 * NetResult. Each request goes through a logging interceptor and then one that adds fixed headers,
 * among them the IV value from AesCbcUtil. Converters are offered in the order they are added:
 * ApiConverterFactory, then scalars, then Gson.
 */
package com.bralazo.puzzle.net

import com.bralazo.puzzle.util.AesCbcUtil
import java.io.IOException
import kotlinx.coroutines.CancellationException
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object NetworkClient {

    // The "puzzle.server.url" system property, when set, points the calls at another server.
    private val BASE_URL = System.getProperty("puzzle.server.url") ?: " https://api.puzzle-game.example"

    private val okHttpClient: OkHttpClient =
        OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor().also {
            // BODY level logs request and response headers together with their full bodies.
            it.level = HttpLoggingInterceptor.Level.BODY
        }).addInterceptor {
            // Adds the same language, IV, content type, package name and app id headers to every
            // outgoing request.
            it.proceed(
                it.request().newBuilder()
                    .addHeader("lang", "cn")
                    .addHeader("iv", AesCbcUtil.ivParameter)
                    .addHeader("Content-Type", "application/json;charset=utf-8")
                    .addHeader("Pkg-Name", "com.bralazo.puzzle")
                    .addHeader("app_id", 16.toString())
                    .build()
            )
        }.build()

    /**
     * Retrofit uses the first converter factory that returns a converter for a type, so
     * ApiConverterFactory gets first pick, scalars cover String and primitive bodies, and Gson
     * takes what remains.
     */
    private val retrofitBuilder: Retrofit.Builder =
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(ApiConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())

    private val retrofit: Retrofit =
        retrofitBuilder.build()

    /**
     * Any Exception from the call or from transform becomes an ApiError wrapping an IOException
     * that keeps the original cause; a cancellation is passed on, so the caller's coroutine stops.
     */
    suspend fun <T : Any, R> safeCall(block: suspend () -> T, transform: (T) -> R): NetResult<R> {
        return try {
            NetResult.ApiSuccess(transform(block.invoke()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            NetResult.ApiError(IOException(e.message, e))
        }
    }

    /**
     * Every service created here shares the client, headers and converters configured above.
     */
    fun <T> createService(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }

}
