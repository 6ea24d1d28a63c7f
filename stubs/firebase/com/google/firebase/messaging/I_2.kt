// Stand-in for Firebase Cloud Messaging's token-request deduplicator, under the short name the code imports (firebase-messaging
// is not served by any registry). The SDK keeps the pending token request of each sender in [b], so that concurrent token
// requests share one, and removes the entry (under the deduplicator's lock) when that request completes.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task

class I_2 {
    /** The pending token request of each sender. */
    @JvmField
    val b: MutableMap<String, Task<String>> = HashMap()
}
