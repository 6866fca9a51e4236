/*
 * Wraps one SharedPreferences file with typed getters and setters. Every read has a fixed default
 * (false, "" or 0), and every write is applied at once.
 */
package com.example.fontstyleapp.advert

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's stored flags and settings (purchase state "inApp"/"inAllApp", "alreadyCheck",
 * onboarding keys, the chosen language), kept in one private SharedPreferences file.
 */
class PurchasePrefs(context: Context) {
    /**
     * Prefers the application context, so the preferences keep no activity alive.
     */
    private val prefs: SharedPreferences =
        (context.applicationContext ?: context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        // apply updates memory now and writes to disk in the background, so a read right after the
        // call already sees the new value.
        prefs.edit().putBoolean(key, value).apply()
    }

    /** The stored text, or "" when nothing was stored. */
    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    fun putString(key: String, value: String?) {
        // A null value removes the key, and getString then gives "".
        prefs.edit().putString(key, value).apply()
    }

    fun getInt(key: String): Int = prefs.getInt(key, 0)

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    companion object {
        private const val PREFS_NAME = "purchase_prefs"
    }
}
