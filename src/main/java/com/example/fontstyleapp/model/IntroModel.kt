/*
 * An image resource id with heading and description text; @Keep preserves it.
 */
package com.example.fontstyleapp.model

import androidx.annotation.Keep

@Keep
data class IntroModel(
    val imageResId: Int,
    val heading: String,
    val description: String
)
