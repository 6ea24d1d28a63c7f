// Stand-in for Firebase Installations' exception (firebase-installations is not served by any registry).
package com.google.firebase.installations

/** A registration or token request that failed. */
class FirebaseInstallationsException(message: String = "Firebase Installations request failed") : Exception(message)
