package com.brilaro.adssdk.in_app_update

import W4.b_2
import androidx.annotation.Keep

/**
 * Both parts are nullable, so a config may carry either one, both or neither.
 */
@Keep
data class AllConfigModel (
    @b_2("appUpdateModel")
    val updateModel: AppUpdateConfigModel?,
    @b_2("appTransferModel")
    val transferModel: AppTransferConfigModel?
)
