/*
 * An index and text with three Int icon values for WhatsApp, share and copy.
 */
package com.example.fontstyleapp.model

import androidx.annotation.Keep

@Keep
data class StylishFontModel(val index: Int, val text: String, val whatsappIcon: Int,
                            val shareIcon: Int,
                            val copyIcon: Int)
