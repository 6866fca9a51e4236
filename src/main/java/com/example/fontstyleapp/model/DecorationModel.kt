/*
 * Three mutable strings for right, center and left; @Keep protects them from shrinking.
 */
package com.example.fontstyleapp.model

import androidx.annotation.Keep

@Keep
data class DecorationModel(
    var RightString: String,
    var CenterString: String,
    var LeftString: String
)
