// Stand-in for Firebase Cloud Messaging's connection to its in-app messaging service, under the short name the code
// imports (firebase-messaging is not served by any registry). The SDK hands each intent to the service as a request [a_2]:
// the intent [a_2.a] and the task [a_2.b] that finishes when the service is done with it, or when
// app.media.IntentTimeoutRunnable gives up waiting.
package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class W_2 {
    /** One intent handed to the service and the task that completes with it. */
    class a_2(
        @JvmField val a: Intent,
    ) {
        @JvmField
        val b: TaskCompletionSource<Void> = TaskCompletionSource()
    }
}
