/*
 * Groups the update and transfer settings, which Gson reads from the JSON keys appUpdateModel and
 * appTransferModel; either may be null.
 */
package com.brilaro.adssdk.in_app_update

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class AllConfigModel (
    @SerializedName("appUpdateModel")
    val updateModel: AppUpdateConfigModel?,
    @SerializedName("appTransferModel")
    val transferModel: AppTransferConfigModel?
)
