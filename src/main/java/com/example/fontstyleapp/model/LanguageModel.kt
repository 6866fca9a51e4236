/*
 * Only isSelected is mutable, so a selection can change in place.
 */
package com.example.fontstyleapp.model

import androidx.annotation.Keep

@Keep
data class LanguageModel(
    val icCountry: Int,
    val txtCountryName: String,
    val countryTag: String,
    var isSelected: Boolean
)
