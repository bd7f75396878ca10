/*
 * Wraps the type adapters Gson hands out so that a value which fails to parse is consumed from the
 * stream and read as null, instead of failing the whole document. create asks Gson for the next
 * adapter in its chain for the requested type and hands it to SkipErrorTypeAdapter. Writing goes
 * straight to that delegate. Reading tries the delegate first; on any Throwable it calls skipValue
 * to move past the current token, then yields null.
 */
package com.bralazo.puzzle.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class GsonTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T> {
        // getDelegateAdapter returns the adapter Gson would pick after this factory, so the
        // wrapper does not end up wrapping itself; if gson is null the delegate is null, write
        // then does nothing and read returns null.
        val delegate = gson?.getDelegateAdapter(this, type)
        return SkipErrorTypeAdapter(delegate)
    }

    class SkipErrorTypeAdapter<T>(private val delegate: TypeAdapter<T>?) : TypeAdapter<T>() {

        /**
         * Consumes one JSON value recursively: containers are entered and drained element by
         * element, and a NAME consumes the name plus its following value, so an object field is
         * skipped as a pair.
         */
        private fun skipValue(`in`: JsonReader) {
            if (`in`.hasNext()) {
                val token = `in`.peek()
                when {
                    token == JsonToken.STRING -> `in`.nextString()
                    token == JsonToken.BEGIN_ARRAY -> {
                        `in`.beginArray()
                        while (`in`.hasNext()) skipValue(`in`)
                        `in`.endArray()
                    }
                    token == JsonToken.BEGIN_OBJECT -> {
                        `in`.beginObject()
                        while (`in`.hasNext()) skipValue(`in`)
                        `in`.endObject()
                    }
                    token == JsonToken.END_ARRAY -> {
                        `in`.endArray()
                    }
                    token == JsonToken.END_OBJECT -> {
                        `in`.endObject()
                    }
                    // Numbers are read as strings so any numeric literal is consumed without
                    // converting it to a bounded type.
                    token == JsonToken.NUMBER -> `in`.nextString()
                    token == JsonToken.BOOLEAN -> `in`.nextBoolean()
                    token == JsonToken.NAME -> {
                        `in`.nextName()
                        skipValue(`in`)
                    }
                    token == JsonToken.NULL -> `in`.nextNull()
                }
            }
        }

        override fun write(out: JsonWriter?, value: T) {
            delegate?.write(out, value)
        }

        override fun read(`in`: JsonReader): T? {
            try {
                return delegate?.read(`in`)
            } catch (ex: Throwable) {
                //解析失败时跳过当前值并返回 null
                skipValue(`in`)
                return null
            }
        }
    }
}
