// Stand-in for the customer.io SDK (not served by any registry): where the device's push token is
// read from (the Firebase Messaging stand-in hands out a token that no push service knows).
package W8

import com.google.firebase.messaging.FirebaseMessaging

class DeviceStore {
    /** The push token, or null while there is none. */
    fun b(): String? {
        val task = FirebaseMessaging.getInstance().token
        return if (task.isComplete && task.isSuccessful) task.result else null
    }
}
