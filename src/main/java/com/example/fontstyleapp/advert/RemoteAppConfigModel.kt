/*
 * Kept config holder with a single nullable flag that defaults to true.
 */
package com.example.fontstyleapp.advert

import androidx.annotation.Keep

@Keep
data class RemoteAppConfigModel(
    var val_consent_form_show  : Boolean? = true
)
