/*
 * Holds one preview colour value; @Keep preserves it through code shrinking.
 */
package com.example.stylishkeyboard.models

import androidx.annotation.Keep

@Keep
data class ColorsModel(
    var previewColors: Int = 0
)
