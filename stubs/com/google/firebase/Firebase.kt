// Stand-in for com.google.firebase.Firebase (the Kotlin entry object of firebase-common); NOT the real library.
package com.google.firebase

object Firebase

/** The default FirebaseApp, as in the real library. */
val Firebase.app: FirebaseApp
    get() = FirebaseApp.getInstance()
