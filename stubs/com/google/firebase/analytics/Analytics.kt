// Stand-in for the Kotlin accessor of firebase-analytics (com.google.firebase.analytics.analytics); NOT the real library.
@file:JvmName("AnalyticsKt")

package com.google.firebase.analytics

import com.google.firebase.Firebase
import com.google.firebase.app

/** The FirebaseAnalytics of the default app, as in the real library. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
