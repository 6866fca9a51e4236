/*
 * Loads keyboard layouts from JSON assets. fetchComputedLayoutAsync starts ComputeLayoutCoroutine
 * on the IO dispatcher with this manager, the mode, the subtype and the prefs. computeLayoutFor
 * opens the file, walks its rows and turns each entry into a KeyData. It throws on a missing file,
 * malformed JSON or an unknown key name.
 */
package dev.garroren.florisboard.ime.text.layout

import android.content.Context
import dev.garroren.florisboard.ime.core.PrefHelper
import dev.garroren.florisboard.ime.core.Subtype
import dev.garroren.florisboard.ime.text.keyboard.KeyCode
import dev.garroren.florisboard.ime.text.keyboard.KeyData
import dev.garroren.florisboard.ime.text.keyboard.KeyboardMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import layout.ComputeLayoutCoroutine
import org.json.JSONObject

/**
 * Reads the keyboard layouts from the assets: `ime/text/<mode>/<name>.json`, where the name is the
 * subtype's layout for the letters and "default" for the other modes. A file holds
 * `{"rows": [["q", "w", …], …]}`: a one-character entry types that character, a longer one names a
 * special key (see [KeyCode.NAMED]).
 */
class LayoutManager(context: Context) {
    private val appContext = context.applicationContext ?: context
    private val scope: CoroutineScope = MainScope()

    /** Starts reading the layout on the IO dispatcher (layout.ComputeLayoutCoroutine). */
    fun fetchComputedLayoutAsync(mode: KeyboardMode, subtype: Subtype, prefs: PrefHelper): Deferred<ComputedLayoutData> =
        scope.async(Dispatchers.IO, block = ComputeLayoutCoroutine(this, mode, subtype, prefs))

    /** Reads and parses the layout file of [mode] for [subtype]. */
    fun computeLayoutFor(mode: KeyboardMode, subtype: Subtype, prefs: PrefHelper): ComputedLayoutData {
        // For example, symbols reads ime/text/symbols/default.json, and a subtype whose layout is
        // azerty reads ime/text/characters/azerty.json.
        val name = if (mode == KeyboardMode.CHARACTERS) subtype.layout else "default"
        val path = "ime/text/${mode.name.lowercase()}/$name.json"
        // use closes the reader even when reading fails.
        val json = appContext.assets.open(path).bufferedReader().use { it.readText() }
        val rows = JSONObject(json).getJSONArray("rows")
        val arrangement = (0 until rows.length()).map { r ->
            val row = rows.getJSONArray(r)
            (0 until row.length()).map { k -> parseKey(row.getString(k), path) }
        }
        return ComputedLayoutData(mode, name, arrangement)
    }

    private fun parseKey(entry: String, path: String): KeyData =
        if (entry.codePointCount(0, entry.length) == 1) {
            KeyData(entry.codePointAt(0), entry)
        } else {
            // Any entry longer than one code point must be a NAMED key such as "shift", or parsing
            // stops with the file path in the message.
            KeyCode.NAMED[entry] ?: throw IllegalArgumentException("$path: unknown key \"$entry\"")
        }
}
