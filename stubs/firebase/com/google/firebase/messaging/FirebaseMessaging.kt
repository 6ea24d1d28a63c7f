// Stand-in for Firebase Cloud Messaging (firebase-messaging is not served by any registry).
// There is no push service behind it: the token is a random id made once per process, so the
// app's code that registers a push token runs, but no push ever arrives.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import java.util.concurrent.Executor

class FirebaseMessaging private constructor() {
    private val pushToken = UUID.randomUUID().toString().replace("-", "")

    /** Whether the SDK may start its work by itself (auto-init), as app.wallet8.DelegatingListener asks before a topics sync. */
    @JvmField
    val f: AutoInit = AutoInit()

    /** The auto-init setting: [a] is whether it is on; the stand-in holds nothing back, so it is. */
    class AutoInit {
        fun a(): Boolean = true
    }

    /** The RPC to Play services (the token service and proxied notifications). */
    @JvmField
    val d: t_2 = t_2()

    /** The executor the SDK's start-up work runs on: here the calling thread. */
    @JvmField
    val g: Executor = Executor { it.run() }

    /** The device's push token, already resolved. */
    val token: Task<String>
        get() = Tasks.forResult(pushToken)

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        /** The SDK's shared store of tokens (M_2). */
        @JvmField
        val l: M_2 = M_2()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
