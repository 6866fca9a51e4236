/*
 * A plain class, so no data-class equality; flipText may be null.
 */
package com.example.fontstyleapp.model

import androidx.annotation.Keep

@Keep
class FlipTextModel(
    val title: String,
    val flipText: String?,
)
