/*
 * Holds nullable on/off flags, all defaulting to true except val_native_exit_l, which defaults to
 * false.
 */
package com.example.fontstyleapp.advert

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields, so their names
 * stay as written.
 */
@Keep
data class RemoteConfigModel(
    var val_app_open_l: Boolean ?=true,
    var val_fullscreen_main_l: Boolean ?=true,
    var val_native_main_l: Boolean ?=true,
    var val_native_intro_l: Boolean ?=true,
    var val_banner_inner_all_l: Boolean ?=true ,
    var val_native_exit_l: Boolean ?=false,
    var val_native_flip_text_l: Boolean ?=true,
    var val_banner_stylish_keyboard_l: Boolean ?=true,
    var val_main_native_new_design_l: Boolean ?=true,
    var val_fullscreen_keyboard_l: Boolean ?=true,
    var val_banner_language_l: Boolean? = true,
    var val_fullscreen_exit_l: Boolean? = true,


    )
