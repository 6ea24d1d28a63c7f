// Stand-in for the customer.io SDK (not served by any registry): the SDK's stored settings, i.e.
// this device's push token (first read from the Firebase Messaging stand-in, which hands out a
// token that no push service knows) and the person last identified on this device.
package W8

import com.google.firebase.messaging.FirebaseMessaging

class DeviceStore {
    private var token: String? = null
    private var tokenRead = false

    /** The person last identified on this device, null before the first identify. */
    @Volatile
    var identifier: String? = null

    /** The push token, or null while there is none. */
    @Synchronized
    fun b(): String? {
        if (!tokenRead) {
            val task = FirebaseMessaging.getInstance().token
            token = if (task.isComplete && task.isSuccessful) task.result else null
            tokenRead = true
        }
        return token
    }

    /** The stored push token (null when there is none or it was cleared). */
    fun getToken(): String? = b()

    /** Forgets the stored push token (the app clears it on logout). */
    @Synchronized
    fun clearToken() {
        token = null
        tokenRead = true
    }

    /** Stores a push token for this device. */
    @Synchronized
    fun saveToken(value: String) {
        token = value
        tokenRead = true
    }
}
