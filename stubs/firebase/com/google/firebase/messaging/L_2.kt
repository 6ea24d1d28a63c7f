// Stand-in for Firebase Cloud Messaging's shared-preferences queue, under the short name the code imports (firebase-messaging
// is not served by any registry). The SDK keeps a queue of strings (pending topic operations) in [d] and saves it to the
// preferences [a] under the key [b], each item followed by the separator [c]; app.media.DelayedTextRunnable does that save.
package com.google.firebase.messaging

import android.content.SharedPreferences
import java.util.ArrayDeque

class L_2(
    /** The preferences the queue is saved to. */
    @JvmField val a: SharedPreferences,
    /** The key it is saved under. */
    @JvmField val b: String,
    /** The separator written after each item. */
    @JvmField val c: String,
) {
    /** The queued items, oldest first; also the lock taken while they are read or changed. */
    @JvmField
    val d: ArrayDeque<String> = ArrayDeque()
}
