/*
 * Top-level helpers that send Firebase Analytics events, storing the message under item_name.
 * logEvent forwards to firebaseAnalytics with an empty screen label, which is never used.
 * simpleFirebaseAnalytics also logs an error for IDs over 40 characters. Exceptions from either
 * call are printed and swallowed.
 */
@file:JvmName("AnalyticsKt")

package com.example.fontstyleapp.advert

import android.os.Bundle
import android.util.Log
import androidx.annotation.Keep
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

fun logEvent(tag: String, mesage: String) {
    firebaseAnalytics(tag, mesage,  "")
}

@Keep
fun firebaseAnalytics(itemID: String, itemName: String, screenNum: String) {
    try {
        val mFirebaseAnalytics = Firebase.analytics
        mFirebaseAnalytics.logEvent(itemID, Bundle().apply {
            putString("item_name",itemName)
        })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


@Keep
fun simpleFirebaseAnalytics(itemID: String, itemName: String) {
    try {
        if (itemID.length > 40) {
            Log.e("APP_LEVEL_ANALYTICS", itemID + " length:" + itemID.length)
        }
        val mFirebaseAnalytics = Firebase.analytics
        mFirebaseAnalytics.logEvent(itemID, Bundle().apply {
            putString("item_name", itemName)
        })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
