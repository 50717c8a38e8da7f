/*
 * Wraps one private SharedPreferences file behind a lazily created, process-wide instance.
 * Primitive values go through put and the two get overloads, which pick the typed
 * SharedPreferences call from the value's runtime type or from the requested class. Other objects
 * are stored as JSON strings through Gson and read back from those strings. All methods share the
 * same key space, so a key must be read with the same type it was written with.
 */
package com.velritra.core_feature.core.share_pref

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.velritra.core_feature.Application
import java.lang.reflect.Modifier
import java.lang.reflect.Type

class SharePrefs private constructor() {

    /**
     * The file is opened when the singleton is first built, so Application.getInstance must
     * already be available at that point.
     */
    private val mSharedPreferences: SharedPreferences = Application.getInstance()
        .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private var gson: Gson = Gson()


    /**
     * The read uses the default of false, so toggling a missing key stores true.
     */
    fun toggleBoolean(key: String) {
        put(key, !this.get<Boolean>(key, Boolean::class.java))
    }

    /**
     * The branch is chosen by the runtime type of data. Any type other than String, Boolean, Float
     * or Int goes to the Long branch through a cast to Long.
     */
    fun <T> put(key: String, data: T) {
        val editor = mSharedPreferences.edit()
        when (data) {
            is String -> editor.putString(key, data)
            is Boolean -> editor.putBoolean(key, data)
            is Float -> editor.putFloat(key, data)
            is Int -> editor.putInt(key, data)
            else -> editor.putLong(key, data as Long)
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply()
    }

    /**
     * A missing key returns "", false, 0f, 0 or 0L depending on the class. For example, get("x",
     * Int::class.java) on an absent key gives 0.
     */
    operator fun <T> get(key: String, valueClass: Class<T>): T {
        return (if (valueClass == String::class.java) {
            mSharedPreferences.getString(key, "")
        } else if (valueClass == Boolean::class.java) {
            mSharedPreferences.getBoolean(key, false)
        } else if (valueClass == Float::class.java) {
            mSharedPreferences.getFloat(key, 0f)
        } else if (valueClass == Int::class.java) {
            mSharedPreferences.getInt(key, 0)
        } else {
            mSharedPreferences.getLong(key, 0L)
        }) as T
    }

    /**
     * For the String case the default is passed as defValue.toString(). The other cases cast
     * defValue to the matching type.
     */
    operator fun <T> get(key: String, valueClass: Class<T>, defValue: T): T {
        val result: Any? = if (valueClass == String::class.java) {
            mSharedPreferences.getString(key, defValue.toString())
        } else if (valueClass == Boolean::class.java) {
            mSharedPreferences.getBoolean(key, defValue as Boolean)
        } else if (valueClass == Float::class.java) {
            mSharedPreferences.getFloat(key, defValue as Float)
        } else if (valueClass == Int::class.java) {
            mSharedPreferences.getInt(key, defValue as Int)
        } else {
            mSharedPreferences.getLong(key, defValue as Long)
        }
        return result as T
    }

    /**
     * A null model removes the key, so a later getModelFromJson on that key returns null.
     */
    fun <T> saveModelToJson(key: String, model: T?, customGSon: Gson? = null) {
        val editor = mSharedPreferences.edit()
        if (model != null) {
            editor.putString(key, (customGSon ?: gson).toJson(model)).apply()
        } else {
            editor.remove(key)
            editor.apply()
        }
    }

    /**
     * Returns null when the key is absent or holds an empty string. Otherwise it parses the string
     * with the given Gson, or with the shared one if none is given.
     */
    fun <T> getModelFromJson(key: String, c: Class<T>, customGSon: Gson? = null): T? {
        return if(mSharedPreferences.contains(key)) {
            val data = mSharedPreferences.getString(key, null)
            if (data.isNullOrEmpty()) {
                null
            } else {
                (customGSon ?: gson).fromJson(data, c)
            }
        } else {
            null
        }
    }
    /**
     * Takes a reflect Type instead of a Class, for generic targets such as a TypeToken-built list
     * type. It follows the same null rules as the overload above.
     */
    fun <T> getModelFromJson(key: String, type : Type, customGSon: Gson? = null): T? {
        return if(mSharedPreferences.contains(key)) {
            val data = mSharedPreferences.getString(key, null)
            if (data.isNullOrEmpty()) {
                null
            } else {
                (customGSon ?: gson).fromJson(data, type)
            }
        } else {
            null
        }
    }


    fun containsKey(key: String): Boolean {
        return mSharedPreferences.contains(key)
    }

    /**
     * All the removals go into one edit. commit writes synchronously, and its result is ignored.
     */
    fun removeKey(vararg keys: String) {
        val editor = mSharedPreferences.edit()
        for (key in keys) {
            editor.remove(key)
        }
        editor.commit()
    }

    /**
     * Removes every key in this file, including the flag keys declared below.
     */
    fun clear() {
        mSharedPreferences.edit().clear().apply()
    }

    companion object {
        private const val PREFS_NAME = "ai_artwork_share_pref"
        /**
         * Key names for stored flags, meant to be used with put and get.
         */
        const val PREFS_HAVE_PICKED_LANGUAGE = "prefs_have_picked_language"
        const val PREFS_HAVE_ACCEPT_POLICY = "prefs_have_accept_policy"
        const val FINISH_ONBOARDING = "finish_onboarding"
        const val IS_PURCHASE = "is_purchase"
        /**
         * Created by the first getInstance call and reused after that.
         */
        private var instance: SharePrefs? = null

        // Only static fields are excluded, so transient fields are serialized too
        val gSonAcceptTransient: Gson
            get() {
                // Every read of this property builds a new Gson instance.
                return GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create()
            }

        /**
         * Synchronized so that concurrent first calls cannot each create a separate instance.
         */
        @Synchronized
        fun getInstance(): SharePrefs {
            if (instance == null) {
                instance = SharePrefs()
            }
            return instance!!
        }

    }
}
