// Stand-in for Firebase Installations' FidListener (firebase-installations is not served by any registry).
package com.google.firebase.installations

/** Told when the installation's id changes. */
fun interface FidListener {
    fun onFidChanged()
}
