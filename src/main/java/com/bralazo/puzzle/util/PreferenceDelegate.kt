package com.bralazo.puzzle.util

import android.content.Context
import android.content.SharedPreferences
import com.bralazo.puzzle.AnswerApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property kept in the app's default SharedPreferences under [key]; [default] is returned while
 * nothing is stored and its type (Int, Long, Float, Boolean or String) picks the stored type.
 */
class PreferenceDelegate<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    // Looked up on each use (the platform caches it by name): delegates may be created before
    // AnswerApplication.onCreate runs, and always follow its appContext.
    private val prefs: SharedPreferences
        get() {
            val context = AnswerApplication.appContext
            return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(prefs) {
        when (default) {
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Float -> getFloat(key, default)
            is Boolean -> getBoolean(key, default)
            is String -> getString(key, default)
            else -> throw IllegalArgumentException("Unsupported preference type for $key")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        with(prefs.edit()) {
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Boolean -> putBoolean(key, value)
                is String -> putString(key, value)
                else -> throw IllegalArgumentException("Unsupported preference type for $key")
            }
        }.apply()
    }
}
