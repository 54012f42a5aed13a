/*
 * Wraps SharedPreferences files with one wrapper per file name, created on demand under a lock and
 * kept for the life of the process. The default file is used when no name is given. Reads supply
 * defaults, with null for missing strings. Writes go through save, which picks a synchronous
 * commit or an asynchronous apply.
 */
package com.mitator.delivery.common.util

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * SharedPreferences 工具类，按文件名缓存实例
 */
class SharedPreferenceUtil private constructor(private val name: String) {

    // the platform keeps each file's SharedPreferences; asking the current app each time keeps no stale copy
    private val sp: SharedPreferences
        get() = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = sp.getBoolean(key, defaultValue)

    /**
     * Returns null when the key is absent.
     */
    fun getString(key: String): String? = sp.getString(key, null)

    /**
     * By default, writes are queued with apply. Passing isCommit = true writes to disk before
     * returning.
     */
    fun put(key: String, value: String, isCommit: Boolean = false) {
        save(sp.edit().putString(key, value), isCommit)
    }

    fun put(key: String, value: Boolean, isCommit: Boolean = false) {
        save(sp.edit().putBoolean(key, value), isCommit)
    }

    /**
     * Always asynchronous, whatever the put calls use.
     */
    fun clear() {
        sp.edit().clear().apply()
    }

    private fun save(editor: SharedPreferences.Editor, isCommit: Boolean) {
        // The boolean result of commit is not returned to callers.
        if (isCommit) editor.commit() else editor.apply()
    }

    companion object {
        private const val DEFAULT_FILE = "spUtils"
        /**
         * Keyed by file name, so repeated calls with the same name return the same wrapper.
         */
        private val instances = HashMap<String, SharedPreferenceUtil>()

        fun getInstance(): SharedPreferenceUtil = getInstance(DEFAULT_FILE)

        /**
         * Only this overload is synchronized; the no-argument overload goes through it.
         */
        @Synchronized
        fun getInstance(name: String): SharedPreferenceUtil =
            instances.getOrPut(name) { SharedPreferenceUtil(name) }
    }
}
