// Stand-in for Firebase Cloud Messaging (firebase-messaging is not served by any registry).
// There is no push service behind it: the token is a random id made once per process, so the
// app's code that registers a push token runs, but no push ever arrives.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val pushToken = UUID.randomUUID().toString().replace("-", "")

    /** The device's push token, already resolved. */
    val token: Task<String>
        get() = Tasks.forResult(pushToken)

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
