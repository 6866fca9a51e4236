/*
 * Pairs a preview image value with a pro flag, kept by @Keep.
 */
package com.example.stylishkeyboard.models

import androidx.annotation.Keep

@Keep
data class ThemesModel(
    var previewImages: Int = 0,
    var isPro: Boolean = false
)
