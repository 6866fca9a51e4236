package dev.garroren.florisboard.ime.text.layout

import dev.garroren.florisboard.ime.text.keyboard.KeyData
import dev.garroren.florisboard.ime.text.keyboard.KeyboardMode

/** A layout read from the assets, ready to show: its rows of keys, top to bottom. */
data class ComputedLayoutData(
    val mode: KeyboardMode,
    val name: String,
    val arrangement: List<List<KeyData>>
)
