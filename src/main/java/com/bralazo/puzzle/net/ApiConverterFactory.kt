package com.bralazo.puzzle.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.Type

/**
 * Reads the ApiResult envelope with a Gson that skips values it cannot parse, and turns an
 * answer whose code is not 0 into an IOException. Other types are left to the next factories.
 */
class ApiConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (getRawType(type) != ApiResult::class.java) {
            return null
        }
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any> { body ->
            val result = body.use { adapter.fromJson(it.charStream()) } as ApiResult<*>?
                ?: throw IOException("empty answer")
            if (result.code != 0) {
                throw IOException("server error ${result.code}: ${result.msg}")
            }
            result
        }
    }

    companion object {
        fun create(): ApiConverterFactory =
            ApiConverterFactory(GsonBuilder().registerTypeAdapterFactory(GsonTypeAdapterFactory()).create())
    }
}
