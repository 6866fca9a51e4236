/*
 * Hands out one process-wide instance: the first load call creates it, and every later call
 * returns that same instance whatever context it passes.
 */
package dev.garroren.florisboard.ime.extension

import android.content.Context

/**
 * The keyboard's access point to its bundled assets (android asset folder) and to the files it
 * keeps in the app's private storage. One instance per process, made by [load].
 */
class AssetManager private constructor(val applicationContext: Context) {

    companion object {
        @Volatile
        private var defaultInstance: AssetManager? = null

        /** Returns the process-wide AssetManager, creating it for the application context once. */
        @JvmStatic
        fun load(context: Context): AssetManager =
            defaultInstance ?: synchronized(this) {
                // The second null check under the lock means two threads that both saw null still
                // build only one instance.
                defaultInstance ?: AssetManager(context.applicationContext ?: context).also { defaultInstance = it }
            }
    }
}
